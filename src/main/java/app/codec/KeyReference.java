package app.codec;

/**
 * Key reference value of a channel session.
 */
public class KeyReference extends BitBlock {
    public static final byte[] TAG = {(byte) 0xDF, (byte) 0x6D};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(TAG).build();

    public KeyReference(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
