package app.codec;

import java.math.BigInteger;
import java.util.Arrays;

/** Transaction counter data element (tag 9F36): an unsigned big-endian number. */
public class SequenceNumber extends BitBlock {
    public static final byte[] tagBytes = {(byte) 0x9F, 0x36};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setTag(tagBytes).build();

    public SequenceNumber(byte[] bytes) {
        super(bytes, TEMPLATE);
    }

    public SequenceNumber(byte[] bytes, boolean validate) {
        super(bytes, validate, TEMPLATE);
    }

    public byte[] getBytes() {
        return getBytes2();
    }

    /** Compares the counter values (negative, zero or positive). */
    public int compareValue(SequenceNumber other) {
        return new BigInteger(1, bytes).compareTo(new BigInteger(1, other.bytes));
    }

    public boolean equals(SequenceNumber other) {
        return other != null && Arrays.equals(bytes, other.bytes);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SequenceNumber && equals((SequenceNumber) other);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
