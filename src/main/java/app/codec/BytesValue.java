package app.codec;

import java.util.Arrays;

/**
 * Packet header: byte 0 gives the header type, byte 1 the file id part and byte 2 the
 * offset part; later bytes are laid out by the subclass.
 */
public abstract class BytesValue extends BitBlock {
    public static final Aid SUITE = Aid.DEFAULT;
    public static final KeyTableB POLICY = KeyTableB.DEFAULT;
    public static final KeyTableC FLAGS = KeyTableC.DEFAULT;
    public static final byte[] DATA = new byte[0];
    public static final KeyTableD KIND = KeyTableD.DEFAULT;
    public static final KeyTableE MODE = KeyTableE.DEFAULT;
    public static final KeyTableF SCHEME = KeyTableF.DEFAULT;
    public static final Aid TAG_ONE = SUITE;
    public static final KeyTableB TAG_TWO = POLICY;
    public static final KeyTableC TAG_THREE = FLAGS;
    public static final byte[] ENCODED_TAG = DATA;
    public static final KeyTableD TAG_FOUR = KIND;
    public static final KeyTableE TAG_FIVE = MODE;
    public static final KeyTableF TAG_SIX = SCHEME;

    public BytesValue(byte[] bytes, CardProfile template) {
        super(bytes, template);
    }

    public BytesValue(byte[] bytes, boolean validate, CardProfile template) {
        super(bytes, validate, template);
    }

    /** A copy of {@code length} bytes from {@code offset}. */
    public byte[] copyRange(int offset, int length) {
        return Arrays.copyOfRange(bytes, offset, offset + length);
    }

    /** Writes the value of {@code part} into this header from {@code offset}. */
    public void copyTo(BitBlock part, int offset) {
        System.arraycopy(part.bytes, 0, bytes, offset, part.bytes.length);
        onChanged();
    }

    /** The file id part (byte 1), or null if the header is shorter. */
    public BlockCodec getFileId() {
        return bytes.length < 2 ? null : new BlockCodec(copyRange(1, 1), false);
    }

    public BlockCodec getPrimaryPart() {
        return getFileId();
    }

    /** The offset part (byte 2), or null if the header is shorter. */
    public SecureConstants getOffset() {
        return bytes.length < 3 ? null : new SecureConstants(copyRange(2, 1), false);
    }

    public SecureConstants getSecondaryPart() {
        return getOffset();
    }
}
