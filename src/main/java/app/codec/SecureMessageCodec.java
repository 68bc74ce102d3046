package app.codec;

/**
 * Three-byte counter element of a DedicatedFile.
 */
public class SecureMessageCodec extends BitBlock {
    public static final byte[] MAGIC_BYTES = {(byte) 0xDF, (byte) 0x4C};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(MAGIC_BYTES).setLength(3).build();

    public SecureMessageCodec(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
