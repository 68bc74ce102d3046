package app.codec;

import java.util.Map;

/**
 * Action of the cards read as a whole: their records are always personalized.
 */
public class HeaderWriter implements ActionCallback {
    private final ServiceLocator2 locator;

    public HeaderWriter(ServiceLocator2 locator) {
        this.locator = locator;
    }

    @Override
    public void handle(ProtocolType protocolType, KeyRecord6 selectedRecord, Map<BytePair2, SecureRecord2> records)
            throws Exception {
        locator.getPersonalizer().personalize(protocolType, records);
    }
}
