/*
 * Builds a RecordProvider over the given map, and create returns it as the TlvContainer that
 * ProviderFactory expects. The converter passed in is kept in a public final field.
 */
package app.codec;

import java.util.Map;

public class ResponseFactory implements ProviderFactory {

    public final MapSource converter;

    public ResponseFactory(MapSource converter) {
        this.converter = converter;
    }

    @Override
    public TlvContainer create(Map map) {
        RecordProvider records = createResult(map);
        return records;
    }

    public RecordProvider createResult(Map map) {
        RecordProvider records = new RecordProvider(map);
        return records;
    }

}
