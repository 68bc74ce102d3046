package com.garlaro.hce_wallet.wsapi.exceptions;

/**
 * A wallet server call that did not succeed: the request id of the call and the result code it got.
 */
public class GenericWalletServerAPIException extends Exception {
    /** Result used when the server sent no response body. */
    public static final String NO_RESPONSE = "NO_RESPONSE";
    /** Result used when a response was malformed or incomplete. */
    public static final String GENERIC_ERROR_RESULT = "GENERIC_ERROR";

    private final String requestId;
    private final String result;

    public GenericWalletServerAPIException(String requestId, String result) {
        super(requestId + "/" + result);
        this.requestId = requestId;
        this.result = result;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getResult() {
        return result;
    }
}
