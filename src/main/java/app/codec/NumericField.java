package app.codec;

/**
 * Numeric value of a RecordFile.
 */
public class NumericField extends BitBlock {
    public static final byte[] MAGIC = {(byte) 0xDF, (byte) 0x5C};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(MAGIC).build();

    public NumericField(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
