package app.codec;

/**
 * Offline counters of the card's file system layout: transactions done offline (2 bytes),
 * the limit of them (2 bytes), and the offline amount threshold (numeric, 6 bytes). The tag
 * value is this build's own choice.
 */
public class OfflineCounters extends BitBlock {
    public static final byte[] TAG = {(byte) 0xDF, (byte) 0x3C};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(TAG).setLength(10).build();

    public OfflineCounters(byte[] bytes) {
        super(bytes, TEMPLATE);
    }

    public int getCount() {
        return (bytes[0] & 0xFF) << 8 | bytes[1] & 0xFF;
    }

    public int getLimit() {
        return (bytes[2] & 0xFF) << 8 | bytes[3] & 0xFF;
    }

    public byte[] getThresholdBytes() {
        return java.util.Arrays.copyOfRange(bytes, 4, 10);
    }
}
