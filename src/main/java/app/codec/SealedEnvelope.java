package app.codec;

/**
 * Three-byte limit element of a DedicatedFile.
 */
public class SealedEnvelope extends BitBlock {
    public static final byte[] saltBytes = {(byte) 0xDF, (byte) 0x4E};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(saltBytes).setLength(3).build();

    public SealedEnvelope(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
