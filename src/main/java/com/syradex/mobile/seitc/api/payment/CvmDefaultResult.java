package com.syradex.mobile.seitc.api.payment;

/**
 * A default CVM result.
 */
public class CvmDefaultResult extends CvmResult {
}
