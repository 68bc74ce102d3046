package app.codec;

/**
 * Two-byte check element of an ExtendedProfile.
 */
public class AuthResponse extends BitBlock {
    public static final byte[] MAGIC_BYTES = {(byte) 0xDF, (byte) 0x53};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(MAGIC_BYTES).setLength(2).build();

    public AuthResponse(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
