package app.codec;

/**
 * Sixteen-byte counter element of an ExtendedProfile.
 */
public class CipherConfig extends BitBlock {
    public static final byte[] salt = {(byte) 0xDF, (byte) 0x51};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(salt).setLength(16).build();

    public CipherConfig(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
