package app.codec;

/**
 * PIN record of a card: the verifier the entered PIN is compared with (DF35) among its data
 * objects; its payload is answered once the PIN is verified.
 */
public class KeyBlock extends SecureMessage {
    public static final BytePair2 defaultId = new BytePair2((byte) 0xA0, (byte) 0x11);
    public static final byte[] VERIFIER_TAG = {(byte) 0xDF, (byte) 0x35};
    private static final KeyBundle2 SPEC = new KeyBundle2(ElementKind.CONSTRUCTED, KeyTableC.STANDARD,
            PresenceRule.OPTIONAL, ValueFormat.RECORD);

    public KeyBlock(BytePair2 id, byte[] data) {
        super(id, data, SPEC);
    }

    /** The PIN verifier, or null if the record holds none. */
    public Frame createVerifier() {
        return verifySignature(VERIFIER_TAG) ? new Frame(wrap(VERIFIER_TAG)) : null;
    }
}
