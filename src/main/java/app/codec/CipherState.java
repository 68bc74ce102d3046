package app.codec;

/** State of a stored payment key, as the card store reports it. */
public enum CipherState {
    ACTIVE,
    SUSPENDED,
    DELETED;

    /** The state's byte in a stored key set: its position here. */
    public byte getCode() {
        return (byte) ordinal();
    }

    /** The state stored as {@code code}; throws IllegalArgumentException for an unknown byte. */
    public static CipherState fromCode(byte code) {
        if (code < 0 || code >= values().length) {
            throw new IllegalArgumentException("unknown key state " + code);
        }
        return values()[code];
    }
}
