package app.codec;

/**
 * What an information-delivery message carries; its name goes out as an intent extra.
 */
public enum Payload {
    MESSAGE,
    NOTIFICATION
}
