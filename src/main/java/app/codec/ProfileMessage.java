package app.codec;

/**
 * Record answered after a verification with the alternate PIN.
 */
public class ProfileMessage extends SecureMessage {
    public static final BytePair2 DEFAULT_VERSION = new BytePair2((byte) 0xA0, (byte) 0x03);
    private static final KeyBundle2 SPEC = new KeyBundle2(ElementKind.CONSTRUCTED, KeyTableC.STANDARD,
            PresenceRule.OPTIONAL, ValueFormat.RECORD);

    public ProfileMessage(BytePair2 id, byte[] data) {
        super(id, data, SPEC);
    }
}
