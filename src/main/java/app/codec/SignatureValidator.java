package app.codec;

/**
 * Validator element of a FileAccessSet.
 */
public class SignatureValidator extends BitBlock {
    public static final byte[] key = {(byte) 0xDF, (byte) 0x58};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(key).build();

    public SignatureValidator(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
