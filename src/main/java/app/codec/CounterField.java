package app.codec;

/**
 * Counter value of a RecordFile.
 */
public class CounterField extends BitBlock {
    public static final byte[] salt = {(byte) 0xDF, (byte) 0x5B};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(salt).build();

    public CounterField(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
