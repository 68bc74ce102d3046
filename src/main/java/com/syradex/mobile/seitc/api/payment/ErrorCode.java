package com.syradex.mobile.seitc.api.payment;

/**
 * Causes of a failed SDK operation, from communication errors to a detected payment.
 */
public enum ErrorCode {
    /**
     * Internal communication failed
     */
    INTERNAL_COMMUNICATION_ERROR,
    /**
     * A network error occurred.
     */
    NETWORK_ERROR,

    /**
     * An unknown error occurred.
     */
    UNKNOWN_ERROR,

    /**
     * The current session is invalidated.
     */
    SESSION_INVALIDATED,

    /**
     * A payment was detected.
     */
    PAYMENT_DETECTED
}
