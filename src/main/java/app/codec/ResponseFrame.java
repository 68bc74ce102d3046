package app.codec;

/**
 * Response data object (DF38) of the answer to a PIN command.
 */
public class ResponseFrame extends BitBlock {
    public static final byte[] TAG = {(byte) 0xDF, (byte) 0x38};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(TAG).build();

    public ResponseFrame(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
