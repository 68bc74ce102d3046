package app.codec;

/**
 * Which of the two attribute records of a secure channel a session uses: the archive record
 * (header and footer blocks) or the TLV record.
 */
public enum AttributeKind {
    FIRST_KIND,
    SECOND_KIND;

    /** Names the callers give the first kind. */
    public static final AttributeKind KIND_A = FIRST_KIND;
    public static final AttributeKind KEY = FIRST_KIND;

    /** Names the callers give the second kind. */
    public static final AttributeKind KIND_B = SECOND_KIND;
    public static final AttributeKind ID = SECOND_KIND;
}
