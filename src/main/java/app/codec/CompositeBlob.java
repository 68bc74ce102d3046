package app.codec;

/** Signature record value of a protocol profile (tag value chosen by this build). */
public class CompositeBlob extends BitBlock {
    public static final byte[] marker = {(byte) 0xDF, (byte) 0x62};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(marker).build();

    public CompositeBlob(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
