package app.codec;

/** Thrown when an element is missing, unknown or out of range. */
public class ElementException extends RuntimeException {

    public ElementException(String message) {
        super(message);
    }

    public ElementException(String message, Throwable cause) {
        super(message, cause);
    }
}
