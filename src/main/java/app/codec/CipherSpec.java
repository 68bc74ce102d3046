package app.codec;

/**
 * Five-byte cipher element of a FileAccessSet.
 */
public class CipherSpec extends BitBlock {
    public static final byte[] TAG = {(byte) 0xDF, (byte) 0x57};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(TAG).setLength(5).build();

    public CipherSpec(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
