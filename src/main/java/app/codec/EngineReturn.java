package app.codec;

/** State of a key as reported back to the server; same names as {@link CipherState}. */
public enum EngineReturn {
    ACTIVE,
    SUSPENDED,
    DELETED
}
