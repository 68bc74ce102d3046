package app.codec;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads exact byte counts from a stream.
 */
public final class StreamUtils {

    private StreamUtils() {
    }

    /**
     * @return the next {@code length} bytes of {@code in}
     * @throws EOFException if the stream ends first
     */
    public static byte[] readExactly(InputStream in, int length) throws IOException {
        byte[] bytes = new byte[length];
        int read = 0;
        while (read < length) {
            int count = in.read(bytes, read, length - read);
            if (count < 0) {
                throw new EOFException(read + "/" + length);
            }
            read += count;
        }
        return bytes;
    }

    /**
     * Like {@link #readExactly}, with a read failure or an early end thrown as
     * IllegalStateException.
     */
    public static byte[] readBytes(InputStream in, int length) {
        try {
            return readExactly(in, length);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return the next byte of {@code in}
     * @throws IllegalStateException if the stream has ended or fails
     */
    public static byte readByte(InputStream in) {
        return readBytes(in, 1)[0];
    }
}
