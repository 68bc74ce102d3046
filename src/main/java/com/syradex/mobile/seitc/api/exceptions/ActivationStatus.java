package com.syradex.mobile.seitc.api.exceptions;

/**
 * Why an activation failed.
 */
public enum ActivationStatus {
    ALREADY_ACTIVATED,
    NETWORK_ERROR,
    SERVER_ERROR,
    INVALID_CREDENTIALS
}
