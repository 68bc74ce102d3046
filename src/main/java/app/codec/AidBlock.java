package app.codec;

/**
 * First one-byte application entry of an AppListFile.
 */
public class AidBlock extends BitBlock {
    public static final byte[] PREFIX = {(byte) 0xDF, (byte) 0x43};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(PREFIX).setLength(1).build();

    public AidBlock(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
