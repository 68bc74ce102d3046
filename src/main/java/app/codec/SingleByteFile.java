package app.codec;

/**
 * One-byte element of a ByteFile.
 */
public class SingleByteFile extends BitBlock {
    private static final CardProfile TEMPLATE = new TemplateBuilder().setLength(1).build();

    public SingleByteFile(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
