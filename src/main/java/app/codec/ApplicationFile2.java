package app.codec;

/**
 * Five-byte application element of a DedicatedFile.
 */
public class ApplicationFile2 extends BitBlock {
    public static final byte[] MAGIC_BYTES = {(byte) 0xDF, (byte) 0x4A};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(MAGIC_BYTES).setLength(5).build();

    public ApplicationFile2(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
