package app.codec;

public enum KeyType {
    SIGNING,
    ENCRYPTION,
    AGREEMENT;

    /** Maps the key-type byte of a key frame (1, 2, 3) to its constant. */
    public static KeyType fromByte(byte value) {
        if (value < 1 || value > values().length) {
            throw new IllegalArgumentException(String.valueOf(value));
        }
        return values()[value - 1];
    }
}
