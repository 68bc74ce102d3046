package app.codec;

/** Decodes bytes into a map of TLV nodes. */
public interface Response2 {

    EntryMap decode(byte[] data);
}
