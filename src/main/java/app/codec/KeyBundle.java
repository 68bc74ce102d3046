package app.codec;

/**
 * Processing options record of a card: the data objects of its GET PROCESSING OPTIONS answer,
 * the application file locator (94) among them.
 */
public class KeyBundle extends SecureMessage {
    public static final BytePair2 defaultVersion = new BytePair2((byte) 0xA0, (byte) 0x12);
    private static final KeyBundle2 SPEC = new KeyBundle2(ElementKind.CONSTRUCTED, KeyTableC.STANDARD,
            PresenceRule.OPTIONAL, ValueFormat.RECORD);

    public KeyBundle(BytePair2 id, byte[] data) {
        super(id, data, SPEC);
    }

    /** The application file locator. */
    public FileLocator createBody() {
        return new FileLocator(getValue(FileTemplate.CONTENT_BYTES));
    }
}
