package app.codec;

/**
 * Reasons a key frame cannot be read.
 */
public enum ErrorCode {
    INVALID_COUNT,
    INVALID_KEY_TYPE,
    ZERO_LENGTH,
    LENGTH_MISMATCH,
    INCOMPLETE_READ,
    FRAME_TOO_SHORT
}
