package app.codec;

import java.io.InputStream;

/**
 * Reads one record of a card profile from a stream and keeps it in the SDK's storage.
 */
public abstract class ListDecoder {
    protected final DataAccess storage;

    public ListDecoder(ServiceLocator2 serviceLocator) {
        this.storage = serviceLocator.getCardReader();
    }

    public abstract TimedRecord readItem(KeyRecord6 request, InputStream inputStream) throws IllegalAccessException,
            NoSuchMethodException;
}
