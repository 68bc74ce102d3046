package app.codec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Data object list read by {@link DefaultFactory#wrapResponse(byte[])}: the tags and value lengths
 * a terminal or card asks for, in order.
 */
public class DataObjectList implements Response2 {
    private final List<Entry> entries;

    public DataObjectList(List<Entry> entries) {
        this.entries = entries;
    }

    /** Cuts {@code data} into the values the list asks for, one node per tag; too few bytes is an error. */
    @Override
    public EntryMap decode(byte[] data) {
        EntryMap map = new EntryMap2();
        int offset = 0;
        for (Entry entry : entries) {
            if (offset + entry.size() > data.length) {
                throw new CodecException2("data too short for the object list");
            }
            Node2 node = new MutableRecord(new EncodedBytes(entry.tag));
            node.setEncoded(Arrays.copyOfRange(data, offset, offset + entry.size()));
            map.addEntry(node);
            offset += entry.size();
        }
        return map;
    }

    @Override
    public Iterator<SerializableRecord> iterator() {
        return new ArrayList<SerializableRecord>(entries).iterator();
    }

    /** One tag of the list with the number of value bytes it asks for. */
    public static class Entry implements SerializableRecord {
        private final byte[] tag;
        private final int size;

        public Entry(byte[] tag, int size) {
            this.tag = tag;
            this.size = size;
        }

        @Override
        public int size() {
            return size;
        }
    }
}
