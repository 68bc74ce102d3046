package com.syradex.mobile.seitc.api.payment;

/**
 * Type of the consumer device CVM that was verified.
 */
public enum CvmVerifiedType {
    /**
     * Phone was accessed without verification
     */
    NO_CD_CVM,
    /**
     * Passcode verified
     */
    PASSCODE,
    /**
     * Another type of consumer device CVM was accessed (e.g. voice recognition)
     */
    OTHER_CD_CVM,
    /**
     * Phone used device pattern to access phone
     */
    MOBILE_DEVICE_PATTERN,
    /**
     * Phone used signature to access phone
     */
    SIGNATURE,
    /**
     * Phone used PIN to access phone
     */
    PIN
}
