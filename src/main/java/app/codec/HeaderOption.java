package app.codec;

/**
 * Whether a terminal configuration asks for the response header.
 */
public enum HeaderOption {
    HEADER_OFF,
    HEADER_ON
}
