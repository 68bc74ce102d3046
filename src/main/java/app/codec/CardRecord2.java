package app.codec;

import java.util.Map;

/**
 * Application data of a card profile, read from its stored data objects.
 */
public class CardRecord2 extends AttributeRecord {

    public CardRecord2(Map<BytePair2, SecureRecord2> entityMap) {
        super(entityMap);
    }
}
