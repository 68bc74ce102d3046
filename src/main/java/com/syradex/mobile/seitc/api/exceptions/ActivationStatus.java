package com.syradex.mobile.seitc.api.exceptions;

/**
 * Why an activation failed, with the numeric code the activation server reports.
 */
public enum ActivationStatus {
    USER_ID_UNKNOWN(2001),
    ACTIVATION_CODE_INVALID(2002),
    NETWORK_ERROR(2003),
    UNKNOWN_ERROR(2004),
    IMEI_INVALID(2005),
    ALREADY_ACTIVATED(2006),
    MPA_IS_NOT_ELIGIBLE(2007);

    private final int code;

    ActivationStatus(int code) {
        this.code = code;
    }

    /**
     * @return the status's numeric code
     */
    public int getCode() {
        return code;
    }
}
