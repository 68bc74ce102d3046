package app.codec;

/**
 * Way the session keys of a PIN-authenticated session are derived.
 */
public enum SessionKeyMode {
    MODE_STANDARD
}
