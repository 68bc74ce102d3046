package app.codec;

/**
 * Tag of the track data value of a card's file system layout.
 */
public final class TrackData {
    public static final byte[] markerBytes = {(byte) 0xDF, (byte) 0x79};

    private TrackData() {
    }
}
