package app.codec;

/** The keys the key service derives from the device key, one per use. */
public enum KeyName {
    STORAGE,
    MAC,
    SIGNATURE
}
