package app.codec;

/**
 * Expiry date of a track, YYMM in BCD.
 */
public class ReadOnlyField extends BitBlock {
    public static final byte[] TAG = {(byte) 0xDF, (byte) 0x6F};
    public static final CardProfile ATTRIBUTES = new TemplateBuilder().setMarker(TAG).setLength(2).build();

    public ReadOnlyField(byte[] bytes) {
        super(bytes, ATTRIBUTES);
    }
}
