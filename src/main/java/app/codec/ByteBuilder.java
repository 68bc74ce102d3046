package app.codec;

import java.io.ByteArrayOutputStream;

/**
 * Collects bytes in order.
 */
public class ByteBuilder {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void append(byte b) {
        out.write(b);
    }

    public void appendArray(byte[] bytes) {
        out.write(bytes, 0, bytes.length);
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }
}
