package app.codec;

import com.syradex.mobile.seitc.api.payment.ErrorCode;

/**
 * Log prefix and error codes of the server's answers.
 */
public final class Constants {
    public static final String prefix = "";

    private Constants() {
    }

    /**
     * @return SESSION_INVALIDATED for 401, NETWORK_ERROR for a server error (5xx, also used for a
     *         failed connection), UNKNOWN_ERROR otherwise
     */
    public static ErrorCode errorFromStatus(int status) {
        if (status == 401) {
            return ErrorCode.SESSION_INVALIDATED;
        } else if (status >= 500 && status < 600) {
            return ErrorCode.NETWORK_ERROR;
        }
        return ErrorCode.UNKNOWN_ERROR;
    }
}
