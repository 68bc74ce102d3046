package app.codec;

/**
 * First block of a ConcatenatedFile.
 */
public class SecondRecord extends BitBlock {
    private static final CardProfile TEMPLATE = new TemplateBuilder().build();

    public SecondRecord(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
