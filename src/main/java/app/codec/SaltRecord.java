package app.codec;

/**
 * Six-byte application entry of an AppListFile.
 */
public class SaltRecord extends BitBlock {
    public static final byte[] salt = {(byte) 0xDF, (byte) 0x45};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(salt).setLength(6).build();

    public SaltRecord(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
