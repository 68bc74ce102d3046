package app.codec;

/**
 * PIN status flags of a PIN-authenticated session's answers, as they are being changed;
 * flag n is bit n of the first byte.
 */
public class FlagsFrame extends FileId {

    public FlagsFrame(byte[] bytes, boolean validate) {
        super(bytes, validate);
    }

    public void setFlag0(boolean set) {
        setBitInByte(0, 0, set);
    }

    public void setFlag3(boolean set) {
        setBitInByte(0, 3, set);
    }
}
