package app.codec;

/** State of a stored payment key, as the card store reports it. */
public enum CipherState {
    ACTIVE,
    SUSPENDED,
    DELETED
}
