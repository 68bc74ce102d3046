package app.codec;

/**
 * Cardholder authentication a transaction asks for.
 */
public enum AuthMode {
    AUTH_NONE,
    AUTH_PIN
}
