package app.codec;

/**
 * Record value of a FileSystemLayout.
 */
public class RecordCodec extends BitBlock {
    public static final byte[] separator = {(byte) 0xDF, (byte) 0x6C};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(separator).build();

    public RecordCodec(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
