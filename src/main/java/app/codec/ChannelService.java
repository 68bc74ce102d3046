package app.codec;

/** Stores the key data a server command brings for a card profile. */
public interface ChannelService {
    void putRecord(KeyRecord6 record, String data) throws Exception;
}
