package app.codec;

/**
 * A big-endian unsigned number held as bytes.
 */
public class IntBytes {
    private final byte[] bytes;

    /**
     * @param value held as its four big-endian bytes
     */
    public IntBytes(int value) {
        this(new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value});
    }

    public IntBytes(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    /**
     * @return the bytes from {@code start} (inclusive) to {@code end} (exclusive)
     */
    public IntBytes subSequence(int start, int end) {
        byte[] part = new byte[end - start];
        System.arraycopy(bytes, start, part, 0, part.length);
        return new IntBytes(part);
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    /**
     * @return the bytes read as an unsigned big-endian number; more than four bytes overflow
     */
    public int toInt() {
        int value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }
}
