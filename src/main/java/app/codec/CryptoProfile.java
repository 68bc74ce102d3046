package app.codec;

/**
 * Crypto profile value of a FileSystemLayout.
 */
public class CryptoProfile extends BitBlock {
    public static final byte[] salt = {(byte) 0xDF, (byte) 0x65};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(salt).build();

    public CryptoProfile(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
