package app.codec;

/** Record format bytes read from a record's content. */
public class DataBlock {
    private final byte[] bytes;

    public DataBlock(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] getBytes() {
        return bytes.clone();
    }
}
