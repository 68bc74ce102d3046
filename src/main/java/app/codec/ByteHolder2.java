package app.codec;

public class ByteHolder2 {

    public static final int LENGTH = 2;

    private byte[] data;

    public ByteHolder2(byte[] b) {
        this.data = b;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public String toString() {
        return Hex.encodeHex(data);
    }
}
