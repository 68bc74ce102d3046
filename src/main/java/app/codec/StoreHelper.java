package app.codec;

/** Reads entries of a parsed TLV message. */
public class StoreHelper {
    /** The value of the top-level entry tagged {@code tag}, or null when there is none. */
    public static byte[] getRawEntry(EntryMap entries, byte[] tag) {
        Node2 node = entries.getEntryByKey(tag);
        return node == null ? null : node.getValue();
    }
}
