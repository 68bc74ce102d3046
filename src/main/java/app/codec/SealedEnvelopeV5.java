package app.codec;

/**
 * Sealed element of a FileAccessSet.
 */
public class SealedEnvelopeV5 extends BitBlock {
    public static final byte[] saltBytes = {(byte) 0xDF, (byte) 0x56};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(saltBytes).build();

    public SealedEnvelopeV5(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
