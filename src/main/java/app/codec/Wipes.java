package app.codec;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Collection;

import app.lookup.StringDecoder;

/**
 * Static methods for wiping arrays, streams and {@link Wipeable} instances.
 *
 */
public class Wipes {

    /** An empty string. */
    public static final String EMPTY = "";

    /**
     * Overwrites the contents of the stream with zeros: resets it, then writes as many
     * zero bytes as it held before.
     */
    public static void wipeStream(ByteArrayOutputStream stream) throws Throwable {
    	int count;
    	try {
    		count = (Integer) ByteArrayOutputStream.class.getMethod(StringDecoder.decodeKeyed("", 'y', '_', '\0')).invoke(stream);
    		ByteArrayOutputStream.class.getMethod(StringDecoder.decodeKeyed("", 'V', '8', '\u0001')).invoke(stream);
    		byte[] temp = new byte[count];
    		ByteArrayOutputStream.class.getMethod(StringDecoder.decode("", '\u00f3', '\u0001'), new Class<?>[] {byte[].class, int.class, int.class}).invoke(stream, new Object[] {temp, 0, count});
    	} catch(InvocationTargetException ex) {
    		throw ex.getCause();
    	}
    }

    /**
     * Wipe all of the provided arrays.  As a convenience, always returns <code>null</code>.
     *
     * @param bytes the arrays of wipeable bytes to fill
     * @return always <code>null</code>
     */
    public static byte[][] wipeAll(byte[][] bytes) {
        if(bytes != null) {
            for(byte[] ptr : bytes) {
                wipeBytes(ptr);
            }
        }
        return null;
    }

    /**
     * Wipe an array of bytes.  As a convenience, always returns <code>null</code>.
     *
     * @param bytes the array of wipeable bytes to fill
     * @return always <code>null</code>
     */
    public static byte[] wipeBytes(byte[] bytes) {
        if(bytes != null) {
            Arrays.fill(bytes, (byte) 0);
        }
        return null;
    }

    /**
     * Wipe an array of characters.  As a convenience, always returns <code>null</code>.
     *
     * @param chars the array of wipeable characters to fill
     * @return always <code>null</code>
     */
    public static char[] wipeChars(char[] chars) {
        if(chars != null) {
            Arrays.fill(chars, (char) 0);
        }
        return null;
    }

    /**
     * Wipe a single {@link Wipeable}. As a convenience, always returns <code>null</code>.
     *
     * @param wipeable the instance to wipe
     * @return always <code>null</code>
     */
    public static <W extends Wipeable> W wipeOne(W wipeable) {
        if(wipeable != null) {
            wipeable.wipe();
        }
        return null;
    }

    /**
     * Wipe many {@link Wipeable} instances.  As a convenience, always returns <code>null</code>.
     *
     * @param wipeables the instances to wipe
     * @return always <code>null</code>
     */
    public static <W extends Collection<? extends Wipeable>> W wipeCollection(W wipeables) {
        if(wipeables != null) {
            for(Wipeable ptr : wipeables) {
                wipeOne(ptr);
            }
        }
        return null;
    }
}
