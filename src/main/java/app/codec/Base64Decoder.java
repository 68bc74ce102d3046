package app.codec;

/**
 * Three-byte PIN element of a DedicatedFile.
 */
public class Base64Decoder extends BitBlock {
    public static final byte[] MAGIC_BYTES = {(byte) 0xDF, (byte) 0x4D};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(MAGIC_BYTES).setLength(3).build();

    public Base64Decoder(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
