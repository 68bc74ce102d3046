package app.codec;

/**
 * Response message template format 1 (tag 80): the values of its data objects, concatenated
 * (of GET PROCESSING OPTIONS and of GENERATE AC).
 */
public class BlockWrapper extends BitBlock {
    public static final byte[] TAG = {(byte) 0x80};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(TAG).build();

    public BlockWrapper(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
