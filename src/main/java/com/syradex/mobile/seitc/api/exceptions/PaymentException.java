package com.syradex.mobile.seitc.api.exceptions;

import com.syradex.mobile.seitc.api.PaymentErrorCode;

public class PaymentException extends Exception {
    private final PaymentErrorCode status;

    /**
     * Sets no message or cause; getStatus carries the reason for the failure.
     */
    public PaymentException(PaymentErrorCode status) {
        this.status = status;
    }

    public PaymentErrorCode getStatus() {
        return status;
    }
}
