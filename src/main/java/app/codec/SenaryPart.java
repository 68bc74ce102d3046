package app.codec;

/**
 * Amount, authorised (EMV tag 9F02) of the terminal data.
 */
public class SenaryPart extends BitBlock {
    public static final byte[] TAG = {(byte) 0x9F, (byte) 0x02};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(TAG).setLength(6).build();

    public SenaryPart(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
