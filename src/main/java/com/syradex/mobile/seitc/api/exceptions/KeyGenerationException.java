package com.syradex.mobile.seitc.api.exceptions;

/**
 * Thrown when key generation fails.
 */
public class KeyGenerationException extends RuntimeException {
    /**
     * Wraps the underlying failure as cause; unchecked, so callers need not declare it.
     */
    public KeyGenerationException(Exception e) {
        super(e);
    }
}
