package app.codec;

/**
 * Record stored under the empty record id.
 */
public class KeyedBytes extends SecureMessage {
    public static final BytePair2 emptyKey = new BytePair2((byte) 0x00, (byte) 0x00);
    private static final KeyBundle2 SPEC = new KeyBundle2(ElementKind.CONSTRUCTED, KeyTableC.STANDARD,
            PresenceRule.OPTIONAL, ValueFormat.RECORD);

    public KeyedBytes(BytePair2 id, byte[] data) {
        super(id, data, SPEC);
    }
}
