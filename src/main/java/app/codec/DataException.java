package app.codec;

/**
 * A step was asked for while the SDK is in the wrong state for it.
 */
public class DataException extends StepException {

    public DataException(StateKind kind) {
        super(kind.name());
    }
}
