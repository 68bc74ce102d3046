package app.codec;

/**
 * Issuer application data of a payment: a two-byte first field, the six-byte
 * {@link FlagHeader2} results, then the second field.
 */
public class PacketFrame extends BitBlock {
    public static final byte[] ENCODED_TAG = {(byte) 0xDF, (byte) 0x75};
    private static final int FIRST_LENGTH = 2;
    private static final int HEADER_LENGTH = 6;
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(ENCODED_TAG).build();

    public PacketFrame(byte[] bytes) {
        super(bytes, TEMPLATE);
    }

    public PacketFrame(byte[] firstField, byte[] secondField, FlagHeader2 header) {
        this(Checks.concat(firstField, header.getBytes2(), secondField));
    }

    public byte[] getFirstField() {
        return copy(0, FIRST_LENGTH);
    }

    public FlagHeader2 getHeader() {
        return new FlagHeader2(copy(FIRST_LENGTH, HEADER_LENGTH));
    }

    public byte[] getSecondField() {
        int start = FIRST_LENGTH + HEADER_LENGTH;
        return copy(start, bytes.length - start);
    }

    private byte[] copy(int offset, int length) {
        byte[] part = new byte[length];
        System.arraycopy(bytes, offset, part, 0, length);
        return part;
    }
}
