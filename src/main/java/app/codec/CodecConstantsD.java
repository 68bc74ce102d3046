package app.codec;

/** Value format slot of a {@link KeyBundle2} element spec. */
public enum CodecConstantsD {
    DEFAULT;
}
