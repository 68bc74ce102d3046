package app.codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * BER-TLV node: a tag with either a value (primitive) or child nodes (constructed).
 */
public class Node2 implements Iterable<Node2>, Wipeable {
    private final Encodable key;
    private byte[] encoded = new byte[0];
    private final List<Node2> children = new ArrayList<>();
    private Node2 parent;

    public Node2(Encodable key) {
        this.key = key;
    }

    public Encodable getKey() {
        return key;
    }

    public EncodedBytes getTagBlock() {
        return new EncodedBytes(key.toBytes());
    }

    public Node2 getParent() {
        return parent;
    }

    /** Adds {@code child} under this node. */
    public void attach(Node2 child) {
        child.parent = this;
        children.add(child);
    }

    @Override
    public Iterator<Node2> iterator() {
        return Collections.unmodifiableList(children).iterator();
    }

    /** Children with tag {@code tag}. */
    public Iterator<Node2> iterateMatches(Encodable tag) {
        List<Node2> matches = new ArrayList<>();
        for (Node2 child : children) {
            if (child.key.equals(tag)) {
                matches.add(child);
            }
        }
        return matches.iterator();
    }

    /** Detaches the children with tag {@code tag} and returns them. */
    public List<Node2> findChildren(Encodable tag) {
        List<Node2> removed = new ArrayList<>();
        for (Iterator<Node2> it = children.iterator(); it.hasNext();) {
            Node2 child = it.next();
            if (child.key.equals(tag)) {
                it.remove();
                child.parent = null;
                removed.add(child);
            }
        }
        return removed;
    }

    /**
     * Merges {@code other} (same tag) into this node: missing children are added, differing
     * values replaced when {@code overwrite} is set. Returns the number of changes.
     */
    public int compareWith(Node2 other, boolean overwrite) {
        if (!key.isValid()) {
            if (overwrite && !Arrays.equals(encoded, other.encoded)) {
                encoded = other.encoded.clone();
                return 1;
            }
            return 0;
        }
        int changes = 0;
        for (Node2 child : new ArrayList<>(other.children)) {
            Iterator<Node2> match = iterateMatches(child.key);
            if (match.hasNext()) {
                changes += match.next().compareWith(child, overwrite);
            } else {
                attach(child);
                changes++;
            }
        }
        return changes;
    }

    /** The value of a primitive node. */
    public byte[] getEncoded() {
        return encoded.clone();
    }

    public void setEncoded(byte[] value) {
        encoded = value.clone();
    }

    /** The value: the primitive value, or the children's encodings. */
    public byte[] getValue() {
        if (!key.isValid()) {
            return getEncoded();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Node2 child : children) {
            child.writeTo(out);
        }
        return out.toByteArray();
    }

    public byte[] getBodyBytes() {
        return getValue();
    }

    /** The whole TLV: tag, length, value. */
    public byte[] toBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeTo(out);
        return out.toByteArray();
    }

    public byte[] toByteArray() {
        return toBytes();
    }

    public byte[] getData() {
        return toBytes();
    }

    public byte[] getBytes() {
        return toBytes();
    }

    public byte[] getSignedBytes() {
        return toBytes();
    }

    public void writeTo(OutputStream out) {
        byte[] value = getValue();
        try {
            out.write(key.toBytes());
            out.write(encodeLength(value.length));
            out.write(value);
        } catch (IOException e) {
            throw new CodecException2("write failed", e);
        }
    }

    @Override
    public void wipe() {
        Arrays.fill(encoded, (byte) 0);
        for (Node2 child : children) {
            child.wipe();
        }
    }

    @Override
    public String toString() {
        return Hex.encodeHex(toBytes());
    }

    /** Splits {@code data} by the data object list this node holds as its value. */
    public EntryMap decode(byte[] data) {
        return FactoryHolder.getFactory().wrapResponse(getValue()).decode(data);
    }

    /** BER length: one byte below 128, else 0x81..0x84 followed by the length bytes. */
    public static byte[] encodeLength(int length) {
        if (length < 0) {
            throw new IllegalArgumentException("negative length " + length);
        }
        if (length < 0x80) {
            return new byte[] {(byte) length};
        }
        int size = length > 0xFFFFFF ? 4 : length > 0xFFFF ? 3 : length > 0xFF ? 2 : 1;
        byte[] out = new byte[size + 1];
        out[0] = (byte) (0x80 | size);
        for (int i = size; i > 0; i--) {
            out[i] = (byte) length;
            length >>>= 8;
        }
        return out;
    }
}
