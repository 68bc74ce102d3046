package app.codec;

/** Holder of a byte buffer. */
public interface ByteContainer {

    byte[] getBytes();

    void setBytes(byte[] bytes);
}
