package app.codec;

/**
 * Trailing data element of a DedicatedFile, of any length.
 */
public class SignedRecord extends BitBlock {
    private static final CardProfile TEMPLATE = new TemplateBuilder().build();

    public SignedRecord(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
