/*
 * Checked exception for a failed activation; it keeps an ActivationStatus beside the wrapped cause
 * so callers can branch on the status.
 */
package com.syradex.mobile.seitc.api.exceptions;

/**
 * Thrown when an error occurs during activation.
 */
public class ActivationException extends Exception {

    private final ActivationStatus status;


    /**
     * The message comes from the cause through super(Throwable).
     */
    public ActivationException(ActivationStatus status, Throwable exception) {
        super(exception);
        this.status = status;
    }

    public ActivationStatus getStatus() {
        return status;
    }
}
