package com.syradex.mobile.seitc.api.payment;

/**
 * Representation of multiple payment keys.
 */
public interface MultiPaymentKeyData extends PaymentKeyData {

    /**
     * Returns number of payment keys available in the object implementing {@link MultiPaymentKeyData} interface.
     */
    public int getNumberOfPaymentKeysAvailable();
}
