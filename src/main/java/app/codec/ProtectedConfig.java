package app.codec;

/**
 * Transaction date, YYMMDD (EMV tag 9A) of the terminal data.
 */
public class ProtectedConfig extends BitBlock {
    public static final byte[] TAG = {(byte) 0x9A};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(TAG).setLength(3).build();

    public ProtectedConfig(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
