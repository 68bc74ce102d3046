package app.codec;

/**
 * Terminal country code (EMV tag 9F1A) of the terminal data.
 */
public class NonaryPart extends BitBlock {
    public static final byte[] TAG = {(byte) 0x9F, (byte) 0x1A};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(TAG).setLength(2).build();

    public NonaryPart(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
