package app.codec;

/**
 * Whether a terminal configuration asks for the response body.
 */
public enum BodyOption {
    BODY_OFF,
    BODY_ON
}
