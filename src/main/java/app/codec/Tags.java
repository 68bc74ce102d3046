package app.codec;

/** Purposes a device-bound key is derived for. */
public enum Tags {
    DEVICE_KEY_TAG
}
