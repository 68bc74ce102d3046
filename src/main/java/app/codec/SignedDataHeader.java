package app.codec;

/**
 * Type element of an ExtendedProfile.
 */
public class SignedDataHeader extends BitBlock {
    public static final byte[] PREFIX_BYTES = {(byte) 0xDF, (byte) 0x50};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(PREFIX_BYTES).build();

    public SignedDataHeader(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
