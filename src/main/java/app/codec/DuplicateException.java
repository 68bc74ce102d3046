package app.codec;

/** Thrown when a tag looked up as unique occurs more than once. */
public class DuplicateException extends ElementException {

    public DuplicateException(String message) {
        super(message);
    }
}
