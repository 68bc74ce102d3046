package com.syradex.mobile.seitc.api.exceptions;

/**
 * Thrown when a key is not found.
 */
public class KeyNotFoundException extends RuntimeException {
    /**
     * Carries no message or cause; the exception type alone signals the failure.
     */
    public KeyNotFoundException() {
    }
}
