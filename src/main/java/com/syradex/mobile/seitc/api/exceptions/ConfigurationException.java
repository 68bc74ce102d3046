package com.syradex.mobile.seitc.api.exceptions;

/**
 * Base class for configuration-related exceptions.
 */
public class ConfigurationException extends RuntimeException {

    /**
     * Unchecked, so callers need not catch it; base of the missing feature and permission
     * exceptions.
     */
    public ConfigurationException(String message) {
        super(message);
    }
}
