package app.codec;

/** Cryptogram data element (tag 9F26, 8 bytes). */
public class SealedPayload extends BitBlock {
    public static final byte[] keyBytes = {(byte) 0x9F, 0x26};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setTag(keyBytes).setLength(8).build();

    public SealedPayload(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
