package app.codec;

/**
 * Optional one-byte code read from the terminal data.
 */
public class SimpleRecord extends BitBlock {
    public static final byte[] emptyBytes = {(byte) 0xDF, (byte) 0x72};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(emptyBytes).setLength(1).build();

    public SimpleRecord(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
