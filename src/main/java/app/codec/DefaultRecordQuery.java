package app.codec;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Selects records by tag from BER-TLV encoded record bytes, in their order.
 */
public class DefaultRecordQuery implements RecordQuery {
    private List<Node2> records = new ArrayList<>();

    @Override
    public RecordQuery from(byte[] data) {
        records = data == null ? new ArrayList<Node2>()
                : FactoryHolder.getFactory().readAll(new ByteArrayInputStream(data));
        return this;
    }

    @Override
    public Encodable withTag(byte[] tag) {
        return FactoryHolder.getFactory().lookupEntry(tag);
    }

    @Override
    public Iterator<Node2> select(Encodable condition) {
        List<Node2> matches = new ArrayList<>();
        for (Node2 record : records) {
            if (record.getKey().equals(condition)) {
                matches.add(record);
            }
        }
        return matches.iterator();
    }
}
