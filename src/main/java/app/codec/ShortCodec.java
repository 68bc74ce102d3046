package app.codec;

/**
 * Certificate value of a DirectoryFile.
 */
public class ShortCodec extends BitBlock {
    public static final byte[] CERTIFICATE_ID = {(byte) 0xDF, (byte) 0x6B};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(CERTIFICATE_ID).build();

    public ShortCodec(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
