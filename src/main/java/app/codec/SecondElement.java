package app.codec;

/**
 * Second element of a ServiceProfile.
 */
public class SecondElement extends BitBlock {
    public static final byte[] TAG_BYTES = {(byte) 0xDF, (byte) 0x47};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(TAG_BYTES).build();

    public SecondElement(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
