package app.codec;

/**
 * String value of a FileSystemLayout.
 */
public class StringBlock extends BitBlock {
    public static final byte[] prefixTag = {(byte) 0xDF, (byte) 0x66};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(prefixTag).build();

    public StringBlock(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
