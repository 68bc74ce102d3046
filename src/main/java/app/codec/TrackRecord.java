package app.codec;

/**
 * Track record value of a FileSystemLayout.
 */
public class TrackRecord extends BitBlock {
    public static final byte[] TAG = {(byte) 0xDF, (byte) 0x69};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(TAG).build();

    public TrackRecord(byte[] bytes) {
        super(bytes, TEMPLATE);
    }
}
