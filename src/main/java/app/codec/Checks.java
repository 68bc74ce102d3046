package app.codec;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Precondition checks, byte array joining and a {@code toString()} builder.
 */
public final class Checks {

    private Checks() {
    }

    /**
     * @throws IllegalArgumentException with {@code message} if {@code expression} is false
     */
    public static void checkArgumentMessage(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * @return {@code reference}
     * @throws NullPointerException if {@code reference} is null
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * @return {@code reference}
     * @throws NullPointerException with {@code message} if {@code reference} is null
     */
    public static <T> T checkNotNullWithMessage(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /**
     * Throws {@code throwable} as it is if it is unchecked, else wrapped in a RuntimeException.
     * Declared to return the exception so that callers can write {@code throw propagate(e)}.
     */
    public static RuntimeException propagate(Throwable throwable) {
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException) throwable;
        }
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
        throw new RuntimeException(throwable);
    }

    /**
     * @return the given arrays joined in order into a new array
     */
    public static byte[] concat(byte[]... arrays) {
        int length = 0;
        for (byte[] array : arrays) {
            length += array.length;
        }
        byte[] result = new byte[length];
        int offset = 0;
        for (byte[] array : arrays) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

    /**
     * @return a {@link ByteWriter} over a new in-memory buffer
     */
    public static ByteWriter newByteOutput() {
        return new ReflectiveDataOutput(new ByteArrayOutputStream());
    }

    /**
     * @return the remaining elements of {@code iterator} in a new list
     */
    public static <T> ArrayList<T> toArrayList(Iterator<? extends T> iterator) {
        ArrayList<T> list = new ArrayList<T>();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }

    /**
     * @return a builder for {@code self}'s {@code toString()}: its simple class name followed by
     *         the added name=value pairs in braces
     */
    public static ToStringHelper forObject(Object self) {
        return new ToStringHelper(self.getClass().getSimpleName());
    }

    /**
     * Builds {@code Name{a=1, b=2}}. After {@link #omitNullValues()} pairs whose value is null are
     * left out.
     */
    public static final class ToStringHelper {
        private final String className;
        private final StringBuilder pairs = new StringBuilder();
        private boolean omitNullValues;

        ToStringHelper(String className) {
            this.className = className;
        }

        public ToStringHelper start() {
            return this;
        }

        public ToStringHelper begin() {
            return this;
        }

        public ToStringHelper omitNullValues() {
            omitNullValues = true;
            return this;
        }

        public ToStringHelper omitNulls() {
            return omitNullValues();
        }

        public ToStringHelper compact() {
            return omitNullValues();
        }

        public ToStringHelper add(String name, Object value) {
            if (value == null && omitNullValues) {
                return this;
            }
            if (pairs.length() > 0) {
                pairs.append(", ");
            }
            pairs.append(name).append('=').append(value);
            return this;
        }

        public ToStringHelper append(String name, Object value) {
            return add(name, value);
        }

        public ToStringHelper addValue(String name, Object value) {
            return add(name, value);
        }

        public ToStringHelper addField(String name, Object value) {
            return add(name, value);
        }

        public ToStringHelper addRef(String name, Object value) {
            return add(name, value);
        }

        @Override
        public String toString() {
            return className + '{' + pairs + '}';
        }
    }
}
