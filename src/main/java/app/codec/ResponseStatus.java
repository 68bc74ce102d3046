package app.codec;

/**
 * Status words of responses that carry no error.
 */
public final class ResponseStatus {

    /** 90 00 after a response with data. */
    public static final byte[] OK_DATA = KeyedTextTable.keyJade;
    /** 90 00 after a response without data. */
    public static final byte[] OK_NO_DATA = KeyedTextTable.keyJade;
    /** 90 00 of a command answered without processing. */
    public static final byte[] DEFAULT_STATUS = KeyedTextTable.keyJade;

    private ResponseStatus() {
    }
}
