package app.codec;

/**
 * Header value of an archive: four flag bytes; flag n is bit n of the first byte.
 */
public class FlagSet extends HeaderBlock {
    public static final byte[] FIELD_ID = {(byte) 0xDF, (byte) 0x31};
    public static final byte[] TAG = FIELD_ID;

    public FlagSet(byte[] bytes) {
        super(bytes, true);
    }

    public void setFlagZero(boolean set) {
        setBitInByte(0, 0, set);
    }

    public void setFlagSix(boolean set) {
        setBitInByte(0, 6, set);
    }
}
