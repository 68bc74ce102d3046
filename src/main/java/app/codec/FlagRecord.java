package app.codec;

/**
 * Flag value of a ReadRecordFile or KeyMaterialBundle.
 */
public class FlagRecord extends BitBlock {
    public static final byte[] flagSeed = {(byte) 0xDF, (byte) 0x5E};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(flagSeed).build();

    public FlagRecord(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
