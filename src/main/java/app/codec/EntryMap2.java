package app.codec;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import app.lookup.StringDecoder;

public class EntryMap2 extends LinkedHashMap<Encodable, Node2> implements EntryMap {
    private Node2 current;

    private void writeAll(OutputStream out) {
        for (Iterator<Node2> it2 = iterator3(); it2.hasNext();) {
            it2.next().writeTo(out);
        }
    }

    private Node2 findDirect(Encodable p1) {
        return get(p1);
    }

    public static Node2 findRecursive(Node2 p1, Encodable p2) {
        Iterator<Node2> iterator = p1.iterator();
        Node2 result = null;
        while (iterator.hasNext() && result == null) {
            Node2 element = iterator.next();
            if (element.getKey().equals(p2)) {
                result = element;
            } else if (element.getKey().isValid()) {
                result = findRecursive(element, p2);
            }
        }
        return result;
    }

    @Override
    public int mergeFrom(Resolver p1, boolean p2) {
        if (p1 == null) {
            throw new IllegalArgumentException(Transliterator.translate("",
                    '\u0099', '\u0001'));
        }
        Iterator<Node2> it2 = p1.iterator3();
        List<Node2> saved = new LinkedList<>();
        int i = 0;
        while (it2.hasNext()) {
            Node2 mr = it2.next();
            Node2 existing = find(mr.getKey(), false);
            if (existing == null) {
                saved.add(mr);
                i++;
            } else {
                int j = existing.compareWith(mr, p2);
                i += j;
            }
        }
        Iterator<Node2> it3 = saved.iterator();
        while (it3.hasNext()) {
            addEntry(it3.next());
        }
        return i;
    }

    @Override
    public void reset() {
        current = null;
    }

    @Override
    public boolean addEntry(Node2 p1) {
        if (p1 == null) {
            throw new IllegalArgumentException(Transliterator.translate("",
                    'y', '\u0005'));
        }
        boolean success = false;
        if (p1 != null) {
            Encodable key = p1.getKey();
            if (current != null) {
                current.attach(p1);
            } else {
                success = put(key, p1) != null;
            }
        }
        return success;
    }

    @Override
    public Node2 find(Encodable p1, boolean p2) {
        Node2 result = null;
        if (current != null) {
            Iterator<Node2> it2 = current.iterateMatches(p1);
            while (it2.hasNext()) {
                if (result != null) {
                    throw new DuplicateException(Transliterator.translateInterned("",
                            '\u0013', '\u00fd', '\0'));
                }
                result = it2.next();
            }
            if (result != null || !p2) {
                return result;
            }
        }
        result = findDirect(p1);
        return result;
    }

    @Override
    public Node2 findEntry(Encodable p1) {
        Node2 found = findDirect(p1);
        if (found != null) {
            return found;
        }
        Iterator<Node2> it2 = values().iterator();
        while (it2.hasNext()) {
            Node2 element = it2.next();
            if (element.getKey().isValid()) {
                found = findRecursive(element, p1);
            }
            if (found != null) {
                return found;
            }
        }
        return found;
    }


    @Override
    public Iterator<Node2> iterator3() {
        Collection<Node2> coll = values();
        return Collections.unmodifiableCollection(coll).iterator();
    }

    @Override
    public int removeBySelector(MessageArchive p1, String p2) {
        if (p1 == null) {
            throw new IllegalArgumentException(Transliterator.translateInterned("",
                    '\u0093', '\u0097', '\u0001'));
        }
        ElementInfo[] ids = p1.lookupAll(p2);
        Set<Encodable> set2 = new HashSet<>(ids.length);
        for (int i = 0; i < ids.length; i++) {
            set2.add(ids[i].getEncodable());
        }
        Encodable[] keys = keySet().toArray(new Encodable[0]);
        int count = 0;
        for (Encodable elem2 : keys) {
            if (set2.contains(elem2)) {
                super.remove(elem2);
                count++;
                continue;
            }
            if (elem2.isValid()) {
                Node2 node = get(elem2);
                Iterator<Encodable> it2 = set2.iterator();
                while (it2.hasNext()) {
                    Encodable id = it2.next();
                    List<Node2> removed = node.findChildren(id);
                    count += removed.size();
                }
            }
        }
        return count;
    }

    @Override
    public Node2 getEntryByKey(byte[] p1) {
        Encodable key = new EncodedBytes(p1);
        return get(key);
    }

    @Override
    public boolean contains(Encodable p1) {
        Node2 match = findDirect(p1);
        if (match != null) {
            current = match;
        }
        return match != null;
    }

    @Override
    public byte[] toBytes() {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            writeAll(baos);
            Method method = ByteArrayOutputStream.class.getMethod(StringDecoder.decode("", '\u00f8', '\u0002'));
            try {
                Object[] arr = {};
                return (byte[]) method.invoke(baos, arr);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Node2 getOrCreateEntry(MessageArchive p1, Integer p2) {
        ElementInfo eid = p1.getById(p2);
        if (eid == null) {
            throw new ElementException(new StringBuilder(Transliterator.translateInterned("",
                    '(', '\u001c', '\u0003')).append(p2)
                    .append(Transliterator.translateInterned("",
                    '\u008e', '\u00b9', '\u0001')).append(p1.getName()).toString());
        }
        Encodable key = eid.getEncodable();
        Node2 result = find(key, false);
        if (result == null) {
            MutableRecord mr = new MutableRecord(key);
            addEntry(mr);
            result = mr;
        }
        return result;
    }

    @Override
    public Node2 findWith(MessageArchive p1, Integer p2, boolean p3) {
        if (p1 == null) {
            throw new IllegalArgumentException(Transliterator.translate(
                    "", '\u00b8', '\u0001'));
        }
        ElementInfo id2 = p1.getById(p2);
        if (id2 == null) {
            return null;
        }
        Encodable key = id2.getEncodable();
        Node2 result = find(key, p3);
        return result;
    }

    @Override
    public List<Node2> removeEntries(Encodable key) {
        List<Node2> nodes;

        if (current != null) {
            nodes = current.findChildren(key);
        } else {
            Node2 removed = super.remove(key);
            nodes = new ArrayList<>();
            if (removed != null) {
                nodes.add(removed);
            }
        }
        return nodes;
    }

    @Override
    public String toString() {
        return Asn1Dumper.toText(toBytes());
    }

    @Override
    public void wipe() {
        Collection<Node2> values = values();

        Iterator<Node2> it = values.iterator();
        while (it.hasNext())
        {
            Node2 node = it.next();
            app.codec.Wipes.wipeOne(node);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
