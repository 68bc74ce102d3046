package app.codec;

import java.io.Serializable;
import java.util.Arrays;

/** BER-TLV tag given by its bytes. */
public class EncodedBytes implements Encodable, Serializable {
    private final byte[] tag;

    public EncodedBytes(byte[] tag) {
        this.tag = tag.clone();
    }

    @Override
    public boolean isValid() {
        return tag.length > 0 && (tag[0] & 0x20) != 0;
    }

    @Override
    public byte[] toBytes() {
        return tag.clone();
    }

    public byte[] getBytes() {
        return toBytes();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EncodedBytes && Arrays.equals(tag, ((EncodedBytes) other).tag);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(tag);
    }

    @Override
    public String toString() {
        return Hex.encodeHex(tag);
    }
}
