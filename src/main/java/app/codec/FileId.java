package app.codec;

/**
 * PIN status byte of a PIN-authenticated session's answers; bit 8 marks a PIN change in progress.
 */
public class FileId extends BitBlock {
    public static final byte[] TAG = {(byte) 0xDF, (byte) 0x36};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(TAG).setLength(1).build();

    public FileId(byte[] bytes) {
        super(bytes, TEMPLATE);
    }

    public FileId(byte[] bytes, boolean validate) {
        super(bytes, validate, TEMPLATE);
    }
}
