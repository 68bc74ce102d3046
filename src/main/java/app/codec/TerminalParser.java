package app.codec;

/**
 * Reads the key data of one kind of card ({@link ServiceLocator#lookupService}); these cards bring
 * it in the same key-set packet as {@link RecordParser}'s.
 */
public class TerminalParser extends RecordParser {

    public TerminalParser(ServiceLocator2 locator) {
        super(locator);
    }
}
