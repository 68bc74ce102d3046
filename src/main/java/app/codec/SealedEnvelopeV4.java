package app.codec;

/**
 * Payload element of a BasicProfile, after its two-byte header.
 */
public class SealedEnvelopeV4 extends BitBlock implements EnvelopeBody {
    public static final byte[] saltBytes = {(byte) 0xDF, (byte) 0x42};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(saltBytes).build();

    /**
     * @param validate whether to check the length against the template
     */
    public SealedEnvelopeV4(byte[] bytes, boolean validate) {
        super(bytes, validate, TEMPLATE);
    }
}
