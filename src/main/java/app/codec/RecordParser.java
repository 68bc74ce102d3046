package app.codec;

import java.io.InputStream;

public class RecordParser extends ListDecoder {
    private static final String TAG = "";

    public RecordParser(ServiceLocator2 serviceLocator) {
        super(serviceLocator);
    }

    @Override
    public TimedRecord readItem(KeyRecord6 request, InputStream inputStream) throws IllegalAccessException,
            NoSuchMethodException {
        return parseStream(request, inputStream);
    }

    public PlainRecord parseStream(KeyRecord6 request, InputStream inputStream) throws IllegalAccessException,
            NoSuchMethodException {
        String str = TAG;
        Object[] objArr = {request};
        CardKeySet2 responseBlock = null;
        try {
            responseBlock = CardKeySet2.readFrom(inputStream);
            PlainRecord record = new PlainRecord();
            record.setOwner(new SequenceNumber(responseBlock.headerBytes()));
            if (request.getSequenceNumber().compareValue(record.getOwner()) >= 0) {
                return null;
            }
            String str2 = TAG;
            Object[] objArr2 = {record.getOwner(), request};
            storage.setKey(request, record.getOwner());
            record.setExpiry(storage.storeEntry(request, record.getOwner(), responseBlock.toBytes(), null).getEndDate().getTime());
            return record;
        } finally {
            if (responseBlock != null) {
                responseBlock.wipe();
            }
        }
    }
}
