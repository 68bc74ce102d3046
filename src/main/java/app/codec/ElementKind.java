package app.codec;

/** Whether an element is constructed or primitive. */
public enum ElementKind {
    CONSTRUCTED,
    PRIMITIVE;
}
