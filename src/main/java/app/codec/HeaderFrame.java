package app.codec;

/**
 * Header data object (DF37) of the answer to a PIN command.
 */
public class HeaderFrame extends BitBlock {
    public static final byte[] TAG = {(byte) 0xDF, (byte) 0x37};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(TAG).build();

    public HeaderFrame(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
