package app.codec;

/** Device id part copied into a buffer. */
public interface ProfileFile2 {

    void copyBytesTo(byte[] dest, int offset, int length);
}
