package app.codec;

/**
 * Terminal verification results (EMV tag 95) of the terminal data.
 */
public class TertiaryPart extends BitBlock {
    public static final byte[] TAG = {(byte) 0x95};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(TAG).setLength(5).build();

    public TertiaryPart(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
