package app.codec;

/**
 * Looks up the records of a card and the values they hold by tag.
 */
public class BerTlvs {
    private final TlvContainer container;

    public BerTlvs(TlvContainer container) {
        this.container = container;
    }

    /**
     * @return the record with id {@code id} as {@code type}, or null if absent
     */
    public <T> T findTag(BytePair2 id, Class<T> type) {
        return container.getTag(id, type);
    }

    /**
     * @return the value under {@code tag} in the first record that holds it, or null
     */
    public byte[] findTagBytes(byte[] tag) {
        Encodable key = new DefaultFactory().parseFrame(tag);
        for (SecureRecord2 record : container.getValues().values()) {
            if (record.isKeyValid(key)) {
                return record.encryptData(key);
            }
        }
        return null;
    }

    /**
     * @return the value under {@code tag} in the first record that holds it
     * @throws IllegalArgumentException if no record holds it
     */
    public byte[] decodeRequired(byte[] tag) {
        byte[] value = findTagBytes(tag);
        if (value == null) {
            throw new IllegalArgumentException(Hex.encodeHex(tag));
        }
        return value;
    }
}
