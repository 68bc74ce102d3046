package app.codec;

/**
 * Authentication value of a ChallengeBlock.
 */
public class AuthRecord extends BitBlock {
    public static final byte[] TAG = {(byte) 0xDF, (byte) 0x5A};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(TAG).build();

    public AuthRecord(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
