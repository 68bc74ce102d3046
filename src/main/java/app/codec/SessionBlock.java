package app.codec;

/**
 * Version element of an ExtendedProfile.
 */
public class SessionBlock extends BitBlock {
    public static final byte[] markerBytes = {(byte) 0xDF, (byte) 0x52};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(markerBytes).build();

    public SessionBlock(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
