package app.codec;

/** Format of an element value. */
public enum ValueFormat {
    BINARY,
    NESTED,
    RECORD,
    TEMPLATE;
}
