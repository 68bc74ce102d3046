package app.codec;

/** A data object list: its entries, and the split of the values it asks for into a map of TLV nodes. */
public interface Response2 extends Iterable<SerializableRecord> {

    EntryMap decode(byte[] data);
}
