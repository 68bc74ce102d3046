package app.codec;

/**
 * Record value of an ElementaryFile.
 */
public class SaltBlock extends BitBlock {
    public static final byte[] salt = {(byte) 0xDF, (byte) 0x5F};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(salt).build();

    public SaltBlock(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
