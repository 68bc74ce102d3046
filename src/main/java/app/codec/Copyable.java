package app.codec;

public interface Copyable {
    long getEntityId();

    void clearCounter(long id);

    SequenceNumber getKeyInfo();

    void wipe();
}
