package app.codec;

/**
 * Three-byte verification flags of a payment: byte 0 the priority, byte 1 flags J (bit 8) and
 * K (bit 7), byte 2 flags L, M, N and O (bits 8 to 5).
 */
public class FlagHeader extends BitBlock {
    public static final byte[] TAG_BYTES = {(byte) 0xDF, (byte) 0x74};
    /** The tag under which the flags of the current payment are kept. */
    public static final byte[] ENCODED_TAG = TAG_BYTES;
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(TAG_BYTES).setLength(3).build();

    public FlagHeader(byte[] bytes) {
        super(bytes, TEMPLATE);
    }

    public void setPriority(int priority) {
        bytes[0] = (byte) priority;
        onChanged();
    }

    public void setFlagJ(boolean set) {
        setBitInByte(1, 7, set);
    }

    public void setFlagK(boolean set) {
        setBitInByte(1, 6, set);
    }

    public boolean isFlagL() {
        return isBitSet(2, 7);
    }

    public boolean isFlagM() {
        return isBitSet(2, 6);
    }

    public boolean isFlagN() {
        return isBitSet(2, 5);
    }

    public boolean isFlagO() {
        return isBitSet(2, 4);
    }
}
