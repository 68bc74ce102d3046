package app.codec;

/**
 * Cryptogram type asked for by bits 8-7 of a GENERATE AC P1, also used as the class bits of a
 * BER tag: ABSENT 0x00, PRESENT 0x40, UNSET 0x80.
 */
public enum FieldValue {
    ABSENT,
    PRESENT,
    UNSET;

    private static final CardProfile TEMPLATE = new TemplateBuilder().setLength(1).build();

    /**
     * @return the constant for bits 8-7 of {@code bits}, or null for 0xC0
     */
    public static FieldValue fromBits(int bits) {
        int index = (bits & 0xC0) >> 6;
        return index < values().length ? values()[index] : null;
    }

    /**
     * @return a one-byte block holding this constant's bits
     */
    public BitBlock getBlock() {
        return new BitBlock(new byte[]{(byte) (ordinal() << 6)}, TEMPLATE) {
        };
    }
}
