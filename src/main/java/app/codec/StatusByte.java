package app.codec;

/**
 * Cryptogram information data (EMV tag 9F27): the type of cryptogram returned.
 */
public class StatusByte extends BitBlock {
    public static final byte[] TAG = {(byte) 0x9F, (byte) 0x27};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(TAG).setLength(1).build();

    public StatusByte(byte[] bytes) {
        super(bytes, TEMPLATE);
    }

    public StatusByte(byte status) {
        this(new byte[]{status});
    }
}
