package app.codec;

/** Status parameter set of a data element template. */
public enum ApplicationId2 {
    ALTERNATE,
    DEFAULT;
}
