package app.codec;

/**
 * Thrown when a step of a remote-management flow cannot be created.
 */
public class StepException extends Exception {

    public StepException(String message) {
        super(message);
    }
}
