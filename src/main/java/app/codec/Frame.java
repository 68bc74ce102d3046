package app.codec;

/**
 * Value of a PIN verifier, of any length.
 */
public class Frame extends BitBlock {
    private static final CardProfile TEMPLATE = new TemplateBuilder().build();

    public Frame(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
