package app.codec;

/**
 * A value of any length without a tag of its own, such as a PIN verifier.
 */
public class Frame extends BitBlock {
    private static final CardProfile TEMPLATE = new TemplateBuilder().build();

    public Frame(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
