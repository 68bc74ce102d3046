package app.codec;

/**
 * Seed value of a ReadRecordFile.
 */
public class SeedRecord extends BitBlock {
    public static final byte[] seedBytes = {(byte) 0xDF, (byte) 0x5D};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(seedBytes).build();

    public SeedRecord(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
