package app.codec;

public enum KeyState {
    ENABLED,
    DISABLED
}
