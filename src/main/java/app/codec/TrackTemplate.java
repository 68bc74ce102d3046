package app.codec;

/**
 * One-byte track options in a card's file system layout: bit 8 set when the card answers
 * with its stored track record.
 */
public final class TrackTemplate extends BitBlock {
    public static final byte[] TAG = {(byte) 0xDF, (byte) 0x7B};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(TAG).setLength(1).build();

    public TrackTemplate(byte[] bytes) {
        super(bytes, TEMPLATE);
    }

    public boolean isTrackEnabled() {
        return isBitSet(0, 7);
    }
}
