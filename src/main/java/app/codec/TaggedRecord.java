package app.codec;

/**
 * Key usage record of a card, with two optional values.
 */
public class TaggedRecord extends SecureMessage {
    public static final BytePair2 DEFAULT_KEY = new BytePair2((byte) 0xA0, (byte) 0x06);
    private static final KeyBundle2 SPEC = new KeyBundle2(ElementKind.CONSTRUCTED, KeyTableC.STANDARD,
            PresenceRule.OPTIONAL, ValueFormat.RECORD);
    private static final byte[] OPTIONAL_B = {(byte) 0xDF, (byte) 0x76};
    private static final byte[] OPTIONAL_C = {(byte) 0xDF, (byte) 0x77};

    public TaggedRecord(BytePair2 id, byte[] data) {
        super(id, data, SPEC);
    }

    public Frame getOptionalB() {
        return new Frame(wrap(OPTIONAL_B));
    }

    /**
     * @return the usage flags: bit 3 forbids use by an unmatched issuer, bit 2 by a matched one
     */
    public Frame getOptionalC() {
        return new Frame(wrap(OPTIONAL_C));
    }
}
