package app.codec;

/**
 * Pending action of a secure channel.
 */
public enum Token {
    NONE
}
