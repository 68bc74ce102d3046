package app.codec;

/**
 * Sequence number value of a RecordFile.
 */
public class SequenceNumber2 extends BitBlock {
    public static final byte[] EMPTY_BYTES = {(byte) 0xDF, (byte) 0x5D};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(EMPTY_BYTES).build();

    public SequenceNumber2(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
