package app.codec;

import java.math.BigInteger;

/**
 * Limits record of a card profile: the hours a card is used before it is checked (DF01), the
 * fewest transactions that check needs (DF02) and the application expiration date (5F24).
 */
public class CardLimits extends SecureMessage {
    public static final BytePair2 TAG = new BytePair2((byte) 0xA0, (byte) 0x10);
    public static final byte[] MAX_AGE_TAG = {(byte) 0xDF, 0x01};
    public static final byte[] MIN_ENTRIES_TAG = {(byte) 0xDF, 0x02};
    private static final KeyBundle2 SPEC = new KeyBundle2(ElementKind.CONSTRUCTED, KeyTableC.STANDARD,
            PresenceRule.OPTIONAL, ValueFormat.RECORD);

    public CardLimits(BytePair2 id, byte[] data) {
        super(id, data, SPEC);
    }

    public int getMaxAgeHours() {
        return new BigInteger(1, getValue(MAX_AGE_TAG)).intValue();
    }

    public int getMinEntries() {
        return new BigInteger(1, getValue(MIN_ENTRIES_TAG)).intValue();
    }

    public ExpiryDate getExpiry() {
        return new ExpiryDate(getValue(ExpiryDate.TAG));
    }
}
