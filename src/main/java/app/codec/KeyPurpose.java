package app.codec;

/**
 * Whether a secure-messaging packet travels in plain or secured form.
 */
public enum KeyPurpose {
    PLAIN,
    SECURED
}
