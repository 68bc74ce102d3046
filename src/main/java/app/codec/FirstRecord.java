package app.codec;

/**
 * Second block of a ConcatenatedFile.
 */
public class FirstRecord extends BitBlock {
    private static final CardProfile TEMPLATE = new TemplateBuilder().build();

    public FirstRecord(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
