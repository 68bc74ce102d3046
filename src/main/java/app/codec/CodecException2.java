package app.codec;

public class CodecException2 extends RuntimeException {
    public CodecException2() {
    }

    public CodecException2(String message) {
        super(message);
    }

    public CodecException2(String message, Throwable cause) {
        super(message, cause);
    }
}
