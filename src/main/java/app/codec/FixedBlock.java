package app.codec;

import java.util.Arrays;

/**
 * Record whose payload has a fixed layout: fields are read by offset and length.
 */
public abstract class FixedBlock extends SecureRecord2 {

    public FixedBlock(BytePair2 id, byte[] payload, KeyBundle2 spec) {
        super(id, payload, spec);
    }

    public byte[] getBytes() {
        return getPayload();
    }

    /** Whether the payload holds {@code length} bytes from {@code offset}. */
    public boolean hasRange(int offset, int length) {
        return offset >= 0 && length >= 0 && offset + length <= getPayload().length;
    }

    /** A copy of {@code length} bytes from {@code offset}; throws {@link ElementException} past the end. */
    public byte[] slice(int offset, int length) {
        if (!hasRange(offset, length)) {
            throw new ElementException("range " + offset + "+" + length + " outside "
                    + getPayload().length + " bytes");
        }
        return Arrays.copyOfRange(getPayload(), offset, offset + length);
    }

    /** Whether the field tagged {@code tag} is present; none is unless a subclass records it. */
    public boolean hasElement(Encodable tag) {
        return false;
    }

    @Override
    public boolean isKeyValid(Encodable tag) {
        return hasElement(tag);
    }

    /** Fields are read by offset ({@link #slice}), not by tag. */
    @Override
    public byte[] encryptData(Encodable tag) {
        throw new UnsupportedOperationException("fixed-layout record: read fields with slice");
    }
}
