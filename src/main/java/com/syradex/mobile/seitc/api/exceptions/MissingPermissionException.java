package com.syradex.mobile.seitc.api.exceptions;

/**
 * Thrown when a required permission is missing.
 */
public class MissingPermissionException extends ConfigurationException {
    /**
     * Extends ConfigurationException, so handlers of that type also catch this one.
     */
    public MissingPermissionException(String message) {
        super(message);
    }
}
