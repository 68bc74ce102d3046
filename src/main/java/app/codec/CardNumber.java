package app.codec;

/**
 * Application PAN (EMV tag 5A), BCD padded with F.
 */
public class CardNumber extends BitBlock {
    public static final byte[] TAG = {(byte) 0x5A};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(TAG).setLength(10).build();

    public CardNumber(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
