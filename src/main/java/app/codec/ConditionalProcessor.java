/*
 * Runs personalization for a protocol only when the entry resolved from the key record's bytes has
 * enabled application data; otherwise the call has no effect.
 */
package app.codec;

import java.util.Map;

public class ConditionalProcessor implements ActionCallback {
    public static final String TAG = "";
    public final ServiceLocator2 context;

    public ConditionalProcessor(ServiceLocator2 context) {
        this.context = context;
    }

    @Override
    public void handle(ProtocolType protocolType, KeyRecord6 keyRecord, Map<BytePair2, SecureRecord2> map) throws EngineException {
        // The map goes to the personalizer unchanged.
        if (this.context.getResponseParser().resolveEntry(keyRecord.getBytes()).getApplicationData().isEnabled()) {
            this.context.getPersonalizer().personalize(protocolType, map);
        }
    }
}
