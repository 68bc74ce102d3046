package app.codec;

/**
 * Kind of an APDU buffer.
 */
public enum Header3 {
    COMMAND
}
