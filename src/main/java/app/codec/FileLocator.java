package app.codec;

/**
 * Application file locator (94): four bytes per file, byte 0 the short file identifier shifted
 * left by 3, byte 1 the first and byte 2 the last record read, byte 3 the records signed.
 */
public class FileLocator extends FileTemplate {

    public FileLocator(byte[] bytes) {
        super(bytes);
    }

    /** Whether {@code command} reads the last record the locator lists. */
    public boolean endsWith(ByteHeader command) {
        int last = bytes.length - 4;
        return last >= 0 && (bytes[last] & 0xFF) >> 3 == command.getHighBits()
                && bytes[last + 2] == command.getCheck();
    }
}
