package app.codec;

/**
 * Fixed value of a FileSystemLayout.
 */
public class FixedBlock2 extends BitBlock {
    public static final byte[] prefixBytes = {(byte) 0xDF, (byte) 0x64};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(prefixBytes).build();

    public FixedBlock2(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
