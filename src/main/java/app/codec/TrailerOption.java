package app.codec;

/**
 * Whether a terminal configuration asks for the response trailer.
 */
public enum TrailerOption {
    TRAILER_OFF,
    TRAILER_ON
}
