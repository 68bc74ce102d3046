package com.syradex.mobile.seitc.api;

/**
 * Why a contactless payment failed; reported through {@link TransactionCallback#onError} and
 * carried by {@link com.syradex.mobile.seitc.api.exceptions.PaymentException}.
 */
public enum ErrorCode {
    /** The payment was not completed in time. */
    TIMER_EXPIRED,
    /** The payment failed. */
    PAYMENT_FAILED,
    /** No card with the given id exists. */
    NO_SUCH_CARD,
    /** The card has no payment key left. */
    PAYMENT_KEY_NOT_AVAILABLE,
    /** An internal error occurred. */
    INTERNAL_ERROR,
    /** The cardholder verification failed. */
    INVALID_CVM,
    /** The device has no NFC adapter. */
    NO_NFC_ADAPTER_FOUND,
    /** The NFC adapter is switched off. */
    NFC_ADAPTER_DISABLED,
    /** The transaction was declined. */
    DECLINED,
    /** The terminal asks for verification on the device. */
    CDCVM_REQUIRED,
    /** The terminal went out of range. */
    NFC_LINK_LOST,
    /** The terminal selected an unknown application. */
    UNKNOWN_AID,
    /** The payment was terminated. */
    PAYMENT_TERMINATED,
    /** The input is invalid. */
    ERROR_INVALID_INPUT,
    /** The payment is in the wrong state for the request. */
    ERROR_STATE,
    /** The card is disabled. */
    DISABLED_CARD
}
