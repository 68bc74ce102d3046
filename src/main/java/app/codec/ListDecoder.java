package app.codec;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Reads one record of a card profile from a stream and keeps it in the SDK's storage.
 */
public abstract class ListDecoder implements ChannelService {
    protected final DataAccess storage;

    public ListDecoder(ServiceLocator2 serviceLocator) {
        this.storage = serviceLocator.getCardReader();
    }

    public abstract TimedRecord readItem(KeyRecord6 request, InputStream inputStream) throws IllegalAccessException,
            NoSuchMethodException;

    /** Reads the record a server command brings, in hex, into storage. */
    @Override
    public void putRecord(KeyRecord6 record, String data) throws Exception {
        readItem(record, new ByteArrayInputStream(Hex.decodeHexString(data)));
    }
}
