package app.codec;

/**
 * Data value of a DataFile or FileSystemLayout.
 */
public class DataFile2 extends BitBlock {
    public static final byte[] header = {(byte) 0xDF, (byte) 0x63};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(header).build();

    public DataFile2(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
