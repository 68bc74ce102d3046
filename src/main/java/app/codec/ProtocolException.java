package app.codec;

import java.io.IOException;

/** A key frame that cannot be read. */
public class ProtocolException extends IOException {
    private final ErrorCode errorCode;

    public ProtocolException(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public ProtocolException(ErrorCode errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
