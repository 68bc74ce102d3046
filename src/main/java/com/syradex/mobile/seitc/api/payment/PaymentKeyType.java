package com.syradex.mobile.seitc.api.payment;

/**
 * Kind of payment key, as reported by PaymentKeyData#getPaymentKeyType.
 */
public enum PaymentKeyType {
    /**
     * a Single Use Key
     */
    SUK,
    /**
     * a Limited Use Key
     */
    LUK
}
