package app.codec;

/**
 * Three-byte key element of a DedicatedFile.
 */
public class KeyFile extends BitBlock {
    public static final byte[] MAGIC_BYTES = {(byte) 0xDF, (byte) 0x4B};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(MAGIC_BYTES).setLength(3).build();

    public KeyFile(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
