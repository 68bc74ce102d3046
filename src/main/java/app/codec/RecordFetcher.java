package app.codec;

import java.util.List;

public interface RecordFetcher<T extends TimedRecord> extends CardSession {
    List<T> loadRecords(KeyRecord6 card, byte[] nameBytes) throws IllegalAccessException, NoSuchMethodException;
}
