package app.codec;

/**
 * Transaction currency code (EMV tag 5F2A) of the terminal data.
 */
public class QuaternaryPart extends BitBlock {
    public static final byte[] TAG = {(byte) 0x5F, (byte) 0x2A};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(TAG).setLength(2).build();

    public QuaternaryPart(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
