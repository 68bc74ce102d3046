package app.codec;

/**
 * The status word (SW1 SW2) of a response.
 */
public class BytePair {
    /** Status word 9000: processing completed normally. */
    public static final BytePair CODE_D = new BytePair(0x90, 0x00);

    private final int sw1;
    private final int sw2;

    private BytePair(int sw1, int sw2) {
        this.sw1 = sw1 & 0xFF;
        this.sw2 = sw2 & 0xFF;
    }

    /**
     * @param response a response ending in its two status bytes
     */
    public BytePair(ApduBuffer2 response) {
        this(response.getStatusSw1(), response.getStatusSw2());
    }

    /**
     * @return the status word as four hex digits
     */
    public String toHexString() {
        return Hex.toHexPair((byte) sw1) + Hex.toHexPair((byte) sw2);
    }
}
