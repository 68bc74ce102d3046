package app.codec;

/** Element kind slot of a {@link KeyBundle2} element spec. */
public enum CodecConstantsA {
    DEFAULT;
}
