package app.codec;

/** Level attribute of a data element template. */
public enum Level {
    DEFAULT;
}
