package app.codec;

/**
 * A BCD-coded field whose text is its digits.
 */
public class TrailerField {
    private final byte[] value;

    public TrailerField(byte[] value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return Hex.encodeHex(value);
    }
}
