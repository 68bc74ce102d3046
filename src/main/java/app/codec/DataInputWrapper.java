/*
 * Adapts a DataInputStream over an in-memory byte array to the DataReader interface. Each read
 * method finds a DataInput method from a name produced by StringDecoder plus the expected
 * parameter types, then invokes it reflectively on the shared input. All methods take bytes from
 * the same stream, so the order of calls must match the order in which the data was laid out.
 * Failures are handled the same way in every method: the reflective wrapper is stripped, an
 * IOException becomes an unchecked error, and any other throwable escapes unchanged through
 * rethrow.
 */
package app.codec;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import lookup.StringDecoder;

/**
 * Reads from an in-memory stream, calling the {@link DataInput} methods reflectively.
 */
public class DataInputWrapper implements DataReader {
    
    /**
     * Every read advances this one stream, so values come out in call order. Because the field is
     * public, callers can also read from it directly, which moves the same position.
     */
    public final DataInput input;

    /**
     * Wraps the given stream in a DataInputStream. The byte array stream is consumed in place, so
     * bytes read through this wrapper are gone from it too.
     */
    public DataInputWrapper(ByteArrayInputStream input) {
        super();
        this.input = new DataInputStream(input);
    }

    @Override
    public boolean readBoolean() {
        try {
            // The method is looked up by name with an empty parameter list. If the decoded name
            // matches no such public DataInput method, getMethod throws NoSuchMethodException.
            // That is not an IOException, so it leaves through rethrow as a checked exception the
            // signature does not declare.
            Method method = DataInput.class.getMethod(StringDecoder.decodeNameA("", (char) 41, (char) 2), new Class[]{});
            Object[] args = new Object[]{};
            try {
                return (Boolean) method.invoke(this.input, args);
            } catch (InvocationTargetException e) {
                // Unwraps the exception thrown by the invoked method so the catch clauses below
                // see the real cause rather than the reflective wrapper, for example an
                // EOFException when the array runs out.
                throw e.getCause();
            }
        } catch (IOException e) {
            // Any IOException, including end of stream, is turned into IllegalStateException so
            // the DataReader signature stays free of checked exceptions.
            throw new IllegalStateException(e);
        } catch (Throwable e) {
            // Everything else is thrown as is without wrapping, such as a RuntimeException from
            // the invoked method or a reflective lookup error.
            throw DataInputWrapper.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public byte readByte() {
        try {
            Method method = DataInput.class.getMethod(StringDecoder.decodeNameB("", (char) 220, (char) 148, (char) 2), new Class[]{});
            Object[] args = new Object[]{};
            try {
                return (Byte) method.invoke(this.input, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (EOFException e) {
            // This clause has to come before the IOException one. EOFException is its subclass,
            // and the reverse order would not compile because this clause would be unreachable.
            throw new IllegalStateException(e);
        } catch (IOException e) {
            // Other I/O failures surface as AssertionError, which is an Error, so handlers that
            // catch Exception further up will not intercept them.
            throw new AssertionError(e);
        } catch (Throwable e) {
            throw DataInputWrapper.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public char readChar() {
        try {
            Method method = DataInput.class.getMethod(StringDecoder.decodeNameB("", (char) 63, (char) 197, (char) 0), new Class[]{});
            Object[] args = new Object[]{};
            try {
                // invoke returns the boxed result as Object and the cast unboxes it. A result of
                // another type fails with ClassCastException, which is caught by the Throwable
                // clause and rethrown.
                return (Character) method.invoke(this.input, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (Throwable e) {
            throw DataInputWrapper.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public double readDouble() {
        try {
            Method method = DataInput.class.getMethod(StringDecoder.decodeNameA("", (char) 20, (char) 5), new Class[]{});
            Object[] args = new Object[]{};
            try {
                return (Double) method.invoke(this.input, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (Throwable e) {
            throw DataInputWrapper.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public float readFloat() {
        try {
            Method method = DataInput.class.getMethod(StringDecoder.decodeNameA("", (char) 163, (char) 3), new Class[]{});
            Object[] args = new Object[]{};
            try {
                return (Float) method.invoke(this.input, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (Throwable e) {
            throw DataInputWrapper.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public void readFully(byte[] b) {
        try {
            // The array is the single element of the argument array, matching the one byte[]
            // parameter in the lookup. The invoked method fills b in place, and its return value
            // is ignored.
            Method method = DataInput.class.getMethod(StringDecoder.decodeNameA("", (char) 20, (char) 1), new Class[]{byte[].class});
            Object[] args = new Object[]{b};
            try {
                method.invoke(this.input, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (Throwable e) {
            throw DataInputWrapper.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public void readFully(byte[] b, int off, int len) {
        try {
            Method method = DataInput.class.getMethod(StringDecoder.decodeNameA("", (char) 19, (char) 5), new Class[]{byte[].class, int.class, int.class});
            // off and len are boxed to Integer here, and Method.invoke unboxes them to match the
            // int parameters in the lookup. A count or type mismatch with those parameters raises
            // IllegalArgumentException.
            Object[] args = new Object[]{b, off, len};
            try {
                method.invoke(this.input, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (Throwable e) {
            throw DataInputWrapper.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public int readInt() {
        try {
            Method method = DataInput.class.getMethod(StringDecoder.decodeNameB("", (char) 169, (char) 65, (char) 3), new Class[]{});
            Object[] args = new Object[]{};
            try {
                return (Integer) method.invoke(this.input, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (Throwable e) {
            throw DataInputWrapper.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public String readLine() {
        try {
            Method method = DataInput.class.getMethod(StringDecoder.decodeNameB("", (char) 252, (char) 191, (char) 1), new Class[]{});
            Object[] args = new Object[]{};
            try {
                // A String result is returned as is, so a null from the invoked method reaches the
                // caller unchanged.
                return (String) method.invoke(this.input, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (Throwable e) {
            throw DataInputWrapper.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public long readLong() {
        try {
            Method method = DataInput.class.getMethod(StringDecoder.decodeNameB("", (char) 123, (char) 247, (char) 1), new Class[]{});
            Object[] args = new Object[]{};
            try {
                return (Long) method.invoke(this.input, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (Throwable e) {
            throw DataInputWrapper.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public short readShort() {
        try {
            Method method = DataInput.class.getMethod(StringDecoder.decodeNameB("", (char) 46, (char) 189, (char) 1), new Class[]{});
            Object[] args = new Object[]{};
            try {
                return (Short) method.invoke(this.input, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (Throwable e) {
            throw DataInputWrapper.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public String readUTF() {
        try {
            Method method = DataInput.class.getMethod(StringDecoder.decodeNameA("", (char) 51, (char) 2), new Class[]{});
            Object[] args = new Object[]{};
            try {
                return (String) method.invoke(this.input, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (Throwable e) {
            throw DataInputWrapper.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public int readUnsignedByte() {
        try {
            Method method = DataInput.class.getMethod(StringDecoder.decodeNameB("", (char) 81, (char) 77, (char) 0), new Class[]{});
            Object[] args = new Object[]{};
            try {
                return (Integer) method.invoke(this.input, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (Throwable e) {
            throw DataInputWrapper.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public int readUnsignedShort() {
        try {
            Method method = DataInput.class.getMethod(StringDecoder.decodeNameA("", (char) 173, (char) 4), new Class[]{});
            Object[] args = new Object[]{};
            try {
                return (Integer) method.invoke(this.input, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (Throwable e) {
            throw DataInputWrapper.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public int skipBytes(int n) {
        try {
            // Unlike the no-argument reads, this lookup names one int parameter, and n travels
            // boxed in the argument array.
            Method method = DataInput.class.getMethod(StringDecoder.decodeNameB("", (char) 16, (char) 139, (char) 1), new Class[]{int.class});
            Object[] args = new Object[]{n};
            try {
                return (Integer) method.invoke(this.input, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (Throwable e) {
            throw DataInputWrapper.<RuntimeException>rethrow(e);
        }
    }

    // Throws any throwable unchecked, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // without wrapping. Callers fix T as RuntimeException, so the compiler requires no
        // declaration. Writing throw before the call tells the compiler that control stops there.
        throw (T) thrown;
    }
}
