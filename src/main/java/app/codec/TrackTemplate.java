package app.codec;

/**
 * Tag of the track template in a card's file system layout.
 */
public final class TrackTemplate {
    public static final byte[] TAG = {(byte) 0xDF, (byte) 0x7B};

    private TrackTemplate() {
    }
}
