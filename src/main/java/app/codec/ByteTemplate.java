package app.codec;

/**
 * First element of a ShortFileAccessSet.
 */
public class ByteTemplate extends BitBlock {
    public static final byte[] prefix = {(byte) 0xDF, (byte) 0x59};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(prefix).build();

    public ByteTemplate(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
