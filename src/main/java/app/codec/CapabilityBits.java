package app.codec;

/**
 * Four bytes of card capability bits kept in the card's file system layout. The tag value is
 * this build's own choice.
 */
public class CapabilityBits extends BitBlock {
    public static final byte[] TAG = {(byte) 0xDF, (byte) 0x3D};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(TAG).setLength(4).build();

    public CapabilityBits(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
