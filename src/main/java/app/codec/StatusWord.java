package app.codec;

/** Status part copied into a buffer. */
public interface StatusWord {

    void copyBytesTo(byte[] dest, int offset, int length);
}
