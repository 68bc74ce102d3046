package app.codec;

/**
 * One-byte activation code read from the terminal data.
 */
public class SelectAppletCommand extends BitBlock {
    public static final byte[] DEFAULT_TAG = {(byte) 0xDF, (byte) 0x71};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(DEFAULT_TAG).setLength(1).build();

    public SelectAppletCommand(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
