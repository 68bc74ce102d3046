package app.codec;

public class ActivationRuntimeException extends RuntimeException {
    public ActivationRuntimeException() {
    }

    public ActivationRuntimeException(String str) {
        super(str);
    }
}
