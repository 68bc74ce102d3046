package app.codec;

import java.math.BigInteger;

/** An RSA key read from a key frame: its numbers and what it is for. */
public class Parameters {
    private byte type;
    private byte length;
    private byte flags;
    private BigInteger[] elements;
    private KeyType owner;
    private byte offset;
    private byte count;

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public byte getLength() {
        return length;
    }

    public void setLength(byte length) {
        this.length = length;
    }

    public byte getFlags() {
        return flags;
    }

    public void setFlags(byte flags) {
        this.flags = flags;
    }

    public BigInteger[] getElements() {
        return elements;
    }

    public void setElements(BigInteger[] elements) {
        this.elements = elements;
    }

    public KeyType getOwner() {
        return owner;
    }

    public void setOwner(KeyType owner) {
        this.owner = owner;
    }

    public byte getOffset() {
        return offset;
    }

    public void setOffset(byte offset) {
        this.offset = offset;
    }

    public byte getCount() {
        return count;
    }

    public void setCount(byte count) {
        this.count = count;
    }
}
