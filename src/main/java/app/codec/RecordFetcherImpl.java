package app.codec;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's card session, which also reads the records packed one after another in a card's data,
 * each checked and stored by a {@link RecordParser}; records that are not newer than the card's are skipped.
 */
public class RecordFetcherImpl extends SecureStore implements RecordFetcher<TimedRecord> {
    private final ServiceLocator locator;

    public RecordFetcherImpl(ServiceLocator locator) {
        super(locator);
        this.locator = locator;
    }

    @Override
    public List<TimedRecord> loadRecords(KeyRecord6 card, byte[] nameBytes) throws IllegalAccessException, NoSuchMethodException {
        ListDecoder decoder = new RecordParser(locator);
        ByteArrayInputStream in = new ByteArrayInputStream(nameBytes);
        List<TimedRecord> records = new ArrayList<>();
        int left = in.available();
        while (left > 0) {
            TimedRecord record = decoder.readItem(card, in);
            if (record != null) {
                records.add(record);
            }
            if (in.available() == left) {
                break;
            }
            left = in.available();
        }
        return records;
    }
}
