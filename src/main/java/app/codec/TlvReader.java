package app.codec;

/** Reader over a single header byte. */
public class TlvReader {
    private final byte value;

    private TlvReader(byte value) {
        this.value = value;
    }

    public static TlvReader of(byte value) {
        return new TlvReader(value);
    }

    public static byte readByte(TlvReader reader) {
        return reader.value;
    }
}
