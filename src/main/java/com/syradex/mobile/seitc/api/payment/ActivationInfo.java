package com.syradex.mobile.seitc.api.payment;

/**
 * Activation information.
 */
public interface ActivationInfo {

    /**
     * Returns activation status
     */
    public boolean isActivated();

    /**
     * Returns mpaId
     */
    public byte[] getMpaId();

    /**
     * Returns UserId
     */
    public String getUserId();

    /**
     * Provides version of SeitcSDK used for activation
     */
    public String getSeitcSDKVersion();
}
