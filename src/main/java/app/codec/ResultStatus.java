package app.codec;

/**
 * Outcome of a finished request.
 */
public enum ResultStatus {
    SUCCESS,
    FAILURE
}
