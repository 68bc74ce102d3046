package app.codec;

/**
 * Verifier element of a ServiceProfile.
 */
public class AppletVerifier extends BitBlock {
    public static final byte[] magicBytes = {(byte) 0xDF, (byte) 0x49};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(magicBytes).build();

    public AppletVerifier(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
