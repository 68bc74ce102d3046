package com.syradex.mobile.seitc.api.payment;

/**
 * Base CVM result class. Variants are {@link CvmDefaultResult} and {@link CvmVerification}.
 */
public abstract class CvmResult {

}
