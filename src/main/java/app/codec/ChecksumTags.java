package app.codec;

/**
 * Terminal data object a GENERATE AC starts from before the command's own data are read.
 * The tag value is this build's own choice.
 */
public class ChecksumTags extends BitBlock {
    public static final byte[] TAG = {(byte) 0xDF, (byte) 0x23};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(TAG).build();

    public ChecksumTags(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
