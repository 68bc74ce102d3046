package app.codec;

/**
 * Checksum value of a FileSystemLayout.
 */
public class ChecksumBlock extends BitBlock {
    public static final byte[] suffixBytes = {(byte) 0xDF, (byte) 0x67};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(suffixBytes).build();

    public ChecksumBlock(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
