package app.codec;

/**
 * Terminal data object a GENERATE AC starts from before the command's own data are read.
 * The tag value is this build's own choice.
 */
public class KeyTags extends BitBlock {
    public static final byte[] TAG = {(byte) 0xDF, (byte) 0x21};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(TAG).build();

    public KeyTags(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
