/*
 * Checked payment failure whose only detail is an ErrorCode, with no message or cause set.
 */
package com.syradex.mobile.seitc.api.exceptions;

import com.syradex.mobile.seitc.api.ErrorCode;

public class PaymentException extends Exception {
    private final ErrorCode status;

    public PaymentException(ErrorCode status) {
        this.status = status;
    }

    public ErrorCode getStatus() {
        return status;
    }
}
