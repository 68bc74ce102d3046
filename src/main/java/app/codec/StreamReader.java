package app.codec;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.lookup.StringDecoder;

/**
 * Utility class for reading raw bytes and byte arrays from a {@link InputStream}.
 * Stream methods are looked up and invoked reflectively.
 */
public abstract class StreamReader {

    private StreamReader() {
    }

    /**
     * Reads the next byte from the given InputStream.
     *
     * @param inputStream the stream to read from
     * @return the byte value
     * @throws IllegalArgumentException if the check before reading fails
     */
    public static byte readByte(final InputStream inputStream) {
        try {
            try {
                Method method = InputStream.class.getMethod(StringDecoder.decode("", 'C', '\0'));
                Object result;
                try {
                    result = method.invoke(inputStream, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if ((Integer) result > 0) {
                    Method readMethod = InputStream.class.getMethod(StringDecoder.decode("", '(', '\u0005'));
                    Object readResult;
                    try {
                        readResult = readMethod.invoke(inputStream, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    return (byte) ((Integer) readResult).intValue();
                } else {
                    throw new IllegalArgumentException(Transliterator.translate("", 'E', '\0'));
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Skips one byte in the given InputStream.
     *
     * @param inputStream the stream to read from
     */
    public static void skipByte(final InputStream inputStream) {
        readByte(inputStream);
    }

    /**
     * Reads exactly {@code rawBytes.length} bytes from the given InputStream
     * into the supplied array.
     *
     * @param inputStream the stream to read from
     * @param rawBytes buffer to fill with the read bytes
     */
    public static void readExact(final InputStream inputStream, final byte[] rawBytes) {
        try {
            if (rawBytes.length > 0) {
                try {
                    Method method = InputStream.class.getMethod(
                            StringDecoder.decodeExtended("", '7', '\u00f0', '\0'), byte[].class);
                    Object result;
                    try {
                        result = method.invoke(inputStream, new Object[]{rawBytes});
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    int readBytes = (Integer) result;
                    if (rawBytes.length != readBytes) {
                        throw new IOException(new StringBuilder(Transliterator.translateInterned("", '\u007f', '\u00c7', '\u0001'))
                                .append(readBytes)
                                .append(Transliterator.translate("", 'g', '\u0004'))
                                .append(rawBytes.length)
                                .toString());
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads {@code byteCount} raw bytes from an InputStream and returns
     * them as a new byte array.
     *
     * @param inputStream the stream to read from
     * @param byteCount number of bytes to read
     * @return the read bytes
     * @throws IllegalArgumentException if the check before reading fails
     */
    public static byte[] readBytes(final InputStream inputStream, final int byteCount) {
        try {
            try {
                Method method = InputStream.class.getMethod(StringDecoder.decode("", '\u00da', '\u0005'));
                Object result;
                try {
                    result = method.invoke(inputStream, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if ((Integer) result >= byteCount) {
                    byte[] rawBytes = new byte[byteCount];
                    readExact(inputStream, rawBytes);

                    return rawBytes;
                } else {
                    throw new IllegalArgumentException(Transliterator.translateInterned("", '?', '\u0018', '\u0002'));
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
