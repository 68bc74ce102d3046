package app.codec;

/**
 * Flag element of an ExtendedProfile.
 */
public class RequestFrame extends BitBlock {
    public static final byte[] SIGNATURE_BYTES = {(byte) 0xDF, (byte) 0x54};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(SIGNATURE_BYTES).build();

    public RequestFrame(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
