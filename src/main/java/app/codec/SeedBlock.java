package app.codec;

/**
 * Third one-byte application entry of an AppListFile.
 */
public class SeedBlock extends BitBlock {
    public static final byte[] seedBytes = {(byte) 0xDF, (byte) 0x44};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(seedBytes).setLength(1).build();

    public SeedBlock(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
