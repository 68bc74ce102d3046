package com.syradex.mobile.seitc.api.payment;

/**
 * Cardholder verification result that carries the secret a payment session opens its card key with.
 */
public class m extends CvmResult {
}
