package app.codec;

/**
 * Keeps the database key open while a guarded call runs.
 */
public interface ConcurrencyGuard {
    SealedKey getDatabase();

    void ensureSession();

    void releaseSession();

    void commitSession();
}
