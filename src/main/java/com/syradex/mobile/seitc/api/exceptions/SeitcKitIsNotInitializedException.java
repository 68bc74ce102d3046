package com.syradex.mobile.seitc.api.exceptions;

/**
 * Thrown when the method invocation depends on SeitcKit being properly initialized, which failed
 */
public class SeitcKitIsNotInitializedException extends RuntimeException {

    /**
     * Unchecked; this no-argument form leaves the message null.
     */
    public SeitcKitIsNotInitializedException() {
        super();
    }

    public SeitcKitIsNotInitializedException(String message) {
        super(message);
    }
}
