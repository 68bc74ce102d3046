package app.codec;

import java.util.Map;

/**
 * Records of a card answered to GET DATA.
 */
public class RecordProvider extends AttributeRecord {

    public RecordProvider(Map<BytePair2, SecureRecord2> records) {
        super(records);
    }

    /**
     * @return the value under {@code tag} in the first record that holds it, or null
     */
    public byte[] decryptWithAny(byte[] tag) {
        return new BerTlvs(this).findTagBytes(tag);
    }
}
