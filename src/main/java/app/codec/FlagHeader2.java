package app.codec;

/**
 * Six-byte card verification results of a payment. Byte 0 bits 6-5 hold the cryptogram type
 * returned (00 decline, 01 approve, 10 online); byte 1 holds the flags (bit 8 test mode, bit 7
 * retry forced, bit 6 response sent, bit 5 limit exceeded); byte 2 holds the counter.
 */
public class FlagHeader2 extends BitBlock {
    public static final byte[] MAGIC_BYTES = {(byte) 0xDF, (byte) 0x73};
    /** Value with every result cleared. */
    public static final byte[] EMPTY_BYTES = new byte[6];
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(MAGIC_BYTES).setLength(6).build();

    public FlagHeader2(byte[] bytes) {
        super(bytes, TEMPLATE);
    }

    public FlagHeader2(FlagHeader2 other) {
        this(other.getBytes2());
    }

    public void applyDeclineMode() {
        setCryptogramType(0x00);
    }

    public void applyApproveMode() {
        setCryptogramType(0x10);
    }

    public void applyModeB() {
        setCryptogramType(0x20);
    }

    private void setCryptogramType(int bits) {
        bytes[0] = (byte) ((bytes[0] & ~0x30) | bits);
        onChanged();
    }

    public void setTestMode(boolean set) {
        setBitInByte(1, 7, set);
    }

    public void setRetryForced(boolean set) {
        setBitInByte(1, 6, set);
    }

    public void setResponseSent(boolean set) {
        setBitInByte(1, 5, set);
    }

    public void setLimitExceeded(boolean set) {
        setBitInByte(1, 4, set);
    }

    /**
     * @param counter kept modulo 256
     */
    public void setCounter(int counter) {
        bytes[2] = (byte) counter;
        onChanged();
    }
}
