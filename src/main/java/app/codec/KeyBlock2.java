package app.codec;

/**
 * Footer value of an archive.
 */
public class KeyBlock2 extends FooterBlock {
    public static final byte[] FIELD_ID = {(byte) 0xDF, (byte) 0x60};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(FIELD_ID).build();

    public KeyBlock2(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
