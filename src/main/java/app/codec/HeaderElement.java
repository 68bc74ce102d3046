package app.codec;

/**
 * Header element of an ExtendedProfile.
 */
public class HeaderElement extends BitBlock {
    public static final byte[] TAG_BYTES = {(byte) 0xDF, (byte) 0x4F};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(TAG_BYTES).build();

    public HeaderElement(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
