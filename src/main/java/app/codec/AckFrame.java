package app.codec;

/**
 * Two-byte header element of a BasicProfile.
 */
public class AckFrame extends SecureCommandBase {
    public static final byte[] SIGNATURE_BYTES = {(byte) 0xDF, (byte) 0x41};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(SIGNATURE_BYTES).setLength(2).build();

    /**
     * @param validate whether to check the length against the template
     */
    public AckFrame(byte[] bytes, boolean validate) {
        super(bytes, validate, TEMPLATE);
    }
}
