package app.codec;

/** One-byte file id part of a packet header. */
public class BlockCodec extends BitBlock {
    private static final CardProfile TEMPLATE = new TemplateBuilder().setLength(1).build();

    public BlockCodec(byte[] bytes, boolean validate) {
        super(bytes, validate, TEMPLATE);
    }
}
