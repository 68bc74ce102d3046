package app.codec;

/**
 * Whether the PIN of a PIN-authenticated card may still be tried.
 */
public enum ProtocolVersion {
    ACTIVE,
    INACTIVE
}
