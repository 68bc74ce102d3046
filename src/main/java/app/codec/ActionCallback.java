package app.codec;

import java.util.Map;

/** Interface for an action callback. */
public interface ActionCallback {
	void handle(ProtocolType protocolType, KeyRecord6 selectedRecord, Map<BytePair2, SecureRecord2> gpApdus) throws Exception;
}
