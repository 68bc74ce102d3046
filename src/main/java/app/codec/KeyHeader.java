package app.codec;

/**
 * Key header value of a FileSystemLayout.
 */
public class KeyHeader extends BitBlock {
    public static final byte[] MAGIC_BYTES = {(byte) 0xDF, (byte) 0x68};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(MAGIC_BYTES).build();

    public KeyHeader(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
