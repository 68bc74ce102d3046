package app.codec;

/** Four-byte header part of a record file or archive. */
public class HeaderBlock extends BitBlock {
    private static final CardProfile TEMPLATE = new TemplateBuilder().setLength(4).build();

    public HeaderBlock(byte[] bytes, boolean validate) {
        super(bytes, validate, TEMPLATE);
    }
}
