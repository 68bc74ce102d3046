package app.codec;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/** Map of top-level TLV nodes by tag, with a current node that finds and additions go into. */
public interface EntryMap extends Resolver {

    Node2 get(Object key);

    Node2 put(Encodable key, Node2 value);

    Set<Encodable> keySet();

    Iterator<Node2> iterator3();

    List<Node2> removeEntries(Encodable key);

    Node2 find(Encodable key, boolean fallBack);

    Node2 findEntry(Encodable key);

    Node2 findWith(MessageArchive archive, Integer id, boolean fallBack);

    Node2 getEntryByKey(byte[] tag);

    Node2 getOrCreateEntry(MessageArchive archive, Integer id);

    boolean addEntry(Node2 node);

    boolean contains(Encodable key);

    byte[] toBytes();

    int mergeFrom(Resolver source, boolean overwrite);

    int removeBySelector(MessageArchive archive, String name);

    void reset();

    void wipe();
}
