package app.codec;

/**
 * Fourth flag block of a KeyMaterialBundle.
 */
public class Flag3Record extends BitBlock {
    private static final CardProfile TEMPLATE = new TemplateBuilder().build();

    public Flag3Record(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
