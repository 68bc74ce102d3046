package app.codec;

import java.util.Map;

/**
 * Application data of a card profile, read from its stored data objects.
 */
public class CardSession3 extends AttributeRecord {

    public CardSession3(Map<BytePair2, SecureRecord2> entityMap) {
        super(entityMap);
    }
}
