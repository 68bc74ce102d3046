package app.codec;

import java.util.Iterator;

/**
 * Selects records by tag from BER-TLV encoded record bytes.
 */
public interface RecordQuery {

    /** Sets the BER-TLV encoded records to select from (none if null). */
    RecordQuery from(byte[] records);

    /** A condition matching the records tagged {@code tag}. */
    Encodable withTag(byte[] tag);

    /** The records matching {@code condition}, in their order. */
    Iterator<Node2> select(Encodable condition);
}
