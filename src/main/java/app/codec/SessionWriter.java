package app.codec;

/**
 * Reads the key data of one kind of card ({@link ServiceLocator#lookupService}); these cards bring
 * it in the same key-set packet as {@link RecordParser}'s.
 */
public class SessionWriter extends RecordParser {

    public SessionWriter(ServiceLocator2 locator) {
        super(locator);
    }
}
