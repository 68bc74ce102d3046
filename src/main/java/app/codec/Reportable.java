package app.codec;

public interface Reportable {
    SequenceNumber getStatus();

    void wipe();
}
