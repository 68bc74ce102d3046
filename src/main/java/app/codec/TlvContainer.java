package app.codec;

import java.io.Serializable;
import java.util.Map;

/**
 * Application data of a card: its records by two-byte id, with the profile questions each
 * kind of card answers.
 */
public abstract class TlvContainer implements Serializable, Wipeable {
    private final Map<BytePair2, SecureRecord2> values;

    public TlvContainer(Map<BytePair2, SecureRecord2> values) {
        this.values = values;
    }

    public Map<BytePair2, SecureRecord2> getValues() {
        return values;
    }

    /** The record with id {@code id} as {@code type}, or null if absent. */
    public <T> T getTag(BytePair2 id, Class<T> type) {
        return type.cast(values.get(id));
    }

    public SecureRecord2 getTagByBytes(byte first, byte second) {
        return values.get(new BytePair2(first, second));
    }

    /** Wipes every record. */
    @Override
    public void wipe() {
        for (SecureRecord2 record : values.values()) {
            record.wipe();
        }
    }

    public abstract void applyNotice(SequenceNumber notice);

    public abstract CardNumber getIssuerInfo();

    public abstract boolean supportsExtended();

    public abstract SecretBlob getFallbackData();

    public abstract FallbackInfo getFallbackInfo();

    public abstract SecretBlob getAuxData();

    public abstract boolean isAllowedFor();

    public abstract boolean isReadOnly();

    public abstract SequenceNumber getOwner();

    public abstract SecureRecord2 getAlternateKey();

    public abstract boolean isEnabled();

    public abstract DataBlock getRecordFormat();

    public abstract boolean isChained();

    public abstract BaseMessage getExtension();
}
