package app.codec;

/**
 * First element of a FileAccessSet.
 */
public class SpecConstants extends BitBlock {
    public static final byte[] prefixBytes = {(byte) 0xDF, (byte) 0x55};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(prefixBytes).build();

    public SpecConstants(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
