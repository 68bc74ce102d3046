package app.codec;

/**
 * Key blob value of a FileSystemLayout.
 */
public class KeyBlob2 extends BitBlock {
    public static final byte[] prefixBytes = {(byte) 0xDF, (byte) 0x61};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(prefixBytes).build();

    public KeyBlob2(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
