package app.codec;

import java.util.Map;

/**
 * Application data of a card profile, read from its stored data objects.
 */
public class FallbackDecoder extends AttributeRecord {

    public FallbackDecoder(Map<BytePair2, SecureRecord2> entityMap) {
        super(entityMap);
    }
}
