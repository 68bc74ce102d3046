package app.codec;

/**
 * Body value of a parameter template.
 */
public class BodyData extends BitBlock {
    public static final byte[] BODY_TAG = {(byte) 0xDF, (byte) 0x6A};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(BODY_TAG).build();

    public BodyData(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
