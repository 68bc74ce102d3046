package app.codec;

/**
 * Kinds of the records exchanged with the server, and of the remote-management commands.
 */
public enum KeyKind {
    NONE,
    EMPTY,
    PAYMENT,
    SECRET,
    EPHEMERAL,
    PAYLOAD,
    STANDARD,
    ALTERNATE,
    CARD_PROFILE,
    KEY,
    PARAMS,
    ENABLE_CARD,
    DISABLE_CARD,
    WIPE_CP,
    WIPE_SUK,
    RESET_MPA,
    RESET_PIN,
    CHANGE_PIN,
    MOBILE_CHECK,
    INFORMATION_DELIVERY
}
