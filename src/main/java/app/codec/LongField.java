package app.codec;

/**
 * A counter held as eight big-endian bytes.
 */
public class LongField {
    public static final byte[] emptyBytes = {(byte) 0xDF, (byte) 0x6E};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(emptyBytes).setLength(8).build();
    private final long value;

    public LongField(long value) {
        this.value = value;
    }

    /**
     * @param bytes the counter, big-endian; shorter values are read as unsigned
     */
    public LongField(byte[] bytes) {
        long read = 0;
        for (byte b : bytes) {
            read = (read << 8) | (b & 0xFF);
        }
        this.value = read;
    }

    public long getValue() {
        return value;
    }

    /**
     * @return this counter as a TLV node under {@link #emptyBytes}
     */
    public Node2 toSignedForm() {
        byte[] bytes = new byte[8];
        BigEndianBytes.writeLong(value, bytes, 0);
        return new BitBlock(bytes, TEMPLATE) {
        }.toSignedForm();
    }
}
