package com.syradex.mobile.seitc.api.exceptions;

/**
 * Thrown when a required feature is missing.
 */
public class MissingFeatureException extends ConfigurationException {
    /**
     * Extends ConfigurationException, so handlers of that type also catch this one.
     */
    public MissingFeatureException(String message) {
        super(message);
    }
}
