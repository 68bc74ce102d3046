package app.codec;

/**
 * Certificate element of a ServiceProfile.
 */
public class CertHeader extends BitBlock {
    public static final byte[] PREFIX_BYTES = {(byte) 0xDF, (byte) 0x46};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(PREFIX_BYTES).setLength(1).build();

    public CertHeader(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
