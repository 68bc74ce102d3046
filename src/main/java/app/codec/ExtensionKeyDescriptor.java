package app.codec;

/**
 * Record describing the PIN of a card, answered to a PIN lookup.
 */
public class ExtensionKeyDescriptor extends SecureMessage {
    public static final BytePair2 DEFAULT_HEADER = new BytePair2((byte) 0xA0, (byte) 0x04);
    private static final KeyBundle2 SPEC = new KeyBundle2(ElementKind.CONSTRUCTED, KeyTableC.STANDARD,
            PresenceRule.OPTIONAL, ValueFormat.RECORD);

    public ExtensionKeyDescriptor(BytePair2 id, byte[] data) {
        super(id, data, SPEC);
    }
}
