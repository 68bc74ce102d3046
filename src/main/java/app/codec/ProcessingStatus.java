package app.codec;

/**
 * Progress of a queued request.
 */
public enum ProcessingStatus {
    PENDING,
    IN_PROGRESS,
    COMPLETED,
    FAILED
}
