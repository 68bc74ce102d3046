package app.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * BER-TLV codec: reads tags (multi-byte tag numbers included), short and long length forms and
 * nested constructed values; throws {@link CodecException2} on truncated or malformed input.
 */
public class DefaultFactory implements CardProtocol {

    /** The BER encoding of {@code length}. */
    @Override
    public byte[] readBytes(int length) {
        return Node2.encodeLength(length);
    }

    /** Parses a sequence of TLVs into a map by tag. */
    @Override
    public EntryMap parseCommand(byte[] data) {
        EntryMap map = new EntryMap2();
        for (Node2 node : readAll(new ByteArrayInputStream(data))) {
            map.addEntry(node);
        }
        return map;
    }

    /** Parses exactly one TLV. */
    @Override
    public Node2 parseResponse(byte[] data) {
        InputStream in = new ByteArrayInputStream(data);
        Node2 node = readItem(in);
        if (node == null) {
            throw new CodecException2("no TLV in input");
        }
        if (readByte(in) >= 0) {
            throw new CodecException2("trailing bytes after TLV " + node.getKey());
        }
        return node;
    }

    @Override
    public MessageArchive readCertificate(InputStream input) {
        return new Asn1Reader().parseXml(input);
    }

    @Override
    public Encodable parseFrame(byte[] data) {
        return new EncodedBytes(data);
    }

    /** The tag given by {@code tag}. */
    public Encodable lookupEntry(byte[] tag) {
        return parseFrame(tag);
    }

    /** A new empty node for tag {@code props}. */
    @Override
    public Node2 signFrame(Encodable props) {
        return new MutableRecord(props);
    }

    @Override
    public List<Node2> readAll(InputStream input) {
        List<Node2> nodes = new ArrayList<>();
        for (Node2 node = readItem(input); node != null; node = readItem(input)) {
            nodes.add(node);
        }
        return nodes;
    }

    /** Reads a BER length (short or long form; the indefinite form is refused). */
    @Override
    public int readCount(InputStream input) {
        int first = readByte(input);
        if (first < 0) {
            throw new CodecException2("length missing");
        }
        if (first < 0x80) {
            return first;
        }
        int size = first & 0x7F;
        if (size == 0 || size > 4) {
            throw new CodecException2("unsupported length form " + Integer.toHexString(first));
        }
        int length = 0;
        for (int i = 0; i < size; i++) {
            int b = readByte(input);
            if (b < 0) {
                throw new CodecException2("length truncated");
            }
            length = (length << 8) | b;
        }
        if (length < 0) {
            throw new CodecException2("length too large");
        }
        return length;
    }

    @Override
    public EntryMap createKey() {
        return new EntryMap2();
    }

    /** A node for tag {@code first} over value {@code second}; a constructed tag's value is parsed. */
    @Override
    public Node2 combine(byte[] first, byte[] second) {
        Encodable key = new EncodedBytes(first);
        Node2 node = new MutableRecord(key);
        if (key.isValid()) {
            for (Node2 child : readAll(new ByteArrayInputStream(second))) {
                node.attach(child);
            }
        } else {
            node.setEncoded(second);
        }
        return node;
    }

    /** Not known from its callers (there are none). */
    @Override
    public Resolver selectApplet(String name, String downloadPath) {
        throw new UnsupportedOperationException("selectApplet");
    }

    /** Parses a data object list: tags each followed by the length of the value asked for. */
    @Override
    public Response2 wrapResponse(byte[] data) {
        InputStream in = new ByteArrayInputStream(data);
        List<DataObjectList.Entry> entries = new ArrayList<>();
        for (byte[] tag = readTag(in); tag != null; tag = readTag(in)) {
            entries.add(new DataObjectList.Entry(tag, readCount(in)));
        }
        return new DataObjectList(entries);
    }

    /** Reads one TLV, or returns null at the end of input. */
    private Node2 readItem(InputStream in) {
        byte[] tag = readTag(in);
        if (tag == null) {
            return null;
        }
        int length = readCount(in);
        byte[] value = new byte[length];
        int read = 0;
        while (read < length) {
            int n;
            try {
                n = in.read(value, read, length - read);
            } catch (IOException e) {
                throw new CodecException2("read failed", e);
            }
            if (n < 0) {
                throw new CodecException2("value of " + Hex.encodeHex(tag) + " truncated: " + read
                        + " of " + length + " bytes");
            }
            read += n;
        }
        return combine(tag, value);
    }

    private static byte[] readTag(InputStream in) {
        int b = readByte(in);
        if (b < 0) {
            return null;
        }
        ByteArrayOutputStream tag = new ByteArrayOutputStream();
        tag.write(b);
        if ((b & 0x1F) == 0x1F) {
            do {
                b = readByte(in);
                if (b < 0) {
                    throw new CodecException2("tag truncated");
                }
                tag.write(b);
            } while ((b & 0x80) != 0);
        }
        return tag.toByteArray();
    }

    private static int readByte(InputStream in) {
        try {
            return in.read();
        } catch (IOException e) {
            throw new CodecException2("read failed", e);
        }
    }
}
