package app.codec;

import java.util.Date;
import java.util.Map;

/**
 * Application data of a card profile, read from its stored data objects.
 */
public class CardRecord2 extends AttributeRecord {

    public CardRecord2(Map<BytePair2, SecureRecord2> entityMap) {
        super(entityMap);
    }

    /** Hours a card is used before it is checked again. */
    public int getMaxAgeHours() {
        return getThresholds().getMaxAgeHours();
    }

    /** The limits record of the profile. */
    public CardLimits getThresholds() {
        return getTag(CardLimits.TAG, CardLimits.class);
    }

    /** The application expiration date. */
    public Date getExpiry() {
        return getThresholds().getExpiry().toDate();
    }
}
