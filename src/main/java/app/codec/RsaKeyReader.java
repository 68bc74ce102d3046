/*
 * Reads length-prefixed frames from a stream and parses each one into Parameters made of
 * equal-length unsigned big integers. parseKey calls readFrame, checks the element length and
 * count with the static checks, checks the frame's total size against them, and copies each
 * element out in order. A key-type byte and two more bytes follow the elements and end the frame.
 * Any failed check raises ProtocolException.
 */
package app.codec;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;

import app.lookup.StringDecoder;

public class RsaKeyReader {

    private static final String EMPTY;

    /**
     * Counts below 2 fail, so a valid frame holds at least two elements.
     */
    public static void checkVersion(byte version) throws ProtocolException {
        if(version < 2) {
            throw new ProtocolException(ErrorCode.INVALID_COUNT);
        }
    }

    public static KeyType readKeyType(byte[] data, int offset) throws ProtocolException {
        try {
            return KeyType.fromByte(data[offset]);
        }
        catch(IllegalArgumentException ex) {
            throw new ProtocolException(ErrorCode.INVALID_KEY_TYPE, ex);
        }
    }

    public static void checkNonZero(byte value) throws ProtocolException {
        if(value == 0) {
            throw new ProtocolException(ErrorCode.ZERO_LENGTH);
        }
    }

    /**
     * The sizes must match exactly, so trailing extra bytes fail just as short frames do.
     */
    public static void checkLength(byte[] data, int expected) throws ProtocolException {
        if(expected != data.length) {
            throw new ProtocolException(ErrorCode.LENGTH_MISMATCH);
        }
    }

    /**
     * Reads an int length through a reflectively looked-up InputStream method, then does one block
     * read into a buffer of that size; exceptions thrown inside the reflected calls are rethrown
     * unwrapped.
     */
    public byte[] readFrame(InputStream stream) throws IOException {
        try {
            Method readLength = InputStream.class.getMethod(StringDecoder.decodeInterned("", '\u00a8', '\u00d6', '\0'));
            Object lengthResult;
            try {
                lengthResult = readLength.invoke(stream, new Object[0]);
            }
            catch(InvocationTargetException ex) {
                throw ex.getCause();
            }
            int length = (Integer) lengthResult;
            // Lengths of 8 or more are read, a negative length ends input with null, and 0 to 7
            // fail.
            if(length >= 8) {
                byte[] frame = new byte[length];
                Method readInto = InputStream.class.getMethod(StringDecoder.decode("", '\u00db', '\0'), byte[].class);
                Object readResult;
                try {
                    readResult = readInto.invoke(stream, new Object[]{frame});
                }
                catch(InvocationTargetException ex) {
                    throw ex.getCause();
                }
                int actualLength = (Integer) readResult;
                // A single read call must fill the whole frame; a short read is not retried.
                if(actualLength != length) {
                    throw new ProtocolException(ErrorCode.INCOMPLETE_READ);
                }

                return frame;
            }
            else if(length < 0) {
                return null;
            }

            throw new ProtocolException(ErrorCode.FRAME_TOO_SHORT);
        }
        catch(Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Parameters parseKey(InputStream stream) throws IOException {
        byte[] frame = this.readFrame(stream);
        if(frame == null) {
            return null;
        }

        byte byte1 = frame[1];
        RsaKeyReader.checkNonZero(byte1);
        byte byte2 = frame[2];
        RsaKeyReader.checkVersion(byte2);
        // Elements start at offset 3; with length 4 and count 2 they end at 4 * 2 + 3 = 11, and
        // the frame must then be 14 bytes.
        int valuesEnd = byte1 * byte2 + 3;
        RsaKeyReader.checkLength(frame, valuesEnd + 3);
        KeyType ownerType = RsaKeyReader.readKeyType(frame, valuesEnd);
        BigInteger[] elements = new BigInteger[byte2];
        for(int index = 0; index < byte2; ++index) {
            byte[] buffer = new byte[byte1];
            System.arraycopy(frame, index * byte1 + 3, buffer, 0, buffer.length);
            // The sign argument 1 reads each slice as a non-negative value, so a leading 0x80 byte
            // does not make it negative.
            elements[index] = new BigInteger(1, buffer);
        }

        Parameters parameters = new Parameters();
        parameters.setType(frame[0]);
        parameters.setLength(byte1);
        parameters.setFlags(byte2);
        parameters.setElements(elements);
        parameters.setOwner(ownerType);
        parameters.setOffset(frame[valuesEnd + 1]);
        parameters.setCount(frame[valuesEnd + 2]);
        return parameters;
    }

    /**
     * Throws any Throwable, checked or not, without wrapping or declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        EMPTY = "";
    }
}
