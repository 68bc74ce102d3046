package app.codec;

import java.util.List;

/**
 * The card store of the remote-management commands, kept in the locator's {@link DataAccess}.
 */
public class GuardedServiceImpl implements GuardedService {
    private final ServiceLocator2 locator;

    public GuardedServiceImpl(ServiceLocator2 locator) {
        this.locator = locator;
    }

    @Override
    public KeyRecord6 lookupRecord(String cardId) throws Exception {
        return locator.getCardReader().findEntry(Hex.decodeHexString(cardId));
    }

    @GuardedCall
    @Override
    public void deleteRecord(KeyRecord6 record) {
        locator.getCardReader().removeWithItems(record);
    }

    @Override
    public CipherState encodeKey(KeyRecord6 record) throws Exception {
        return locator.getCardReader().listItemsFor(record).isEmpty() ? CipherState.DELETED : CipherState.ACTIVE;
    }

    @GuardedCall
    @Override
    public void store(String cardId) throws Exception {
        DataAccess storage = locator.getCardReader();
        List<KeyRecord5> keys = storage.listItemsFor(storage.findEntry(Hex.decodeHexString(cardId)));
        for (KeyRecord5 key : keys) {
            storage.deleteItem(key.getId());
        }
    }

    @GuardedCall
    @Override
    public void disableCard(String cardId) {
        locator.getCardReader().markInactive(Hex.decodeHexString(cardId));
    }

    @GuardedCall
    @Override
    public void enableCard(String cardId) {
        locator.getCardReader().markActive(Hex.decodeHexString(cardId));
    }
}
