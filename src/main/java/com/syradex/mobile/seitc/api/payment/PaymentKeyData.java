package com.syradex.mobile.seitc.api.payment;

/**
 * Representation of payment credentials used by a payment transaction in a generalized way.
 * <p> See {@link LimitedPaymentKeyData} and {@link MultiPaymentKeyData}.
 */
public interface PaymentKeyData {

    /**
     * See {@link PaymentKeyType}
     *
     * @return the type of a payment key belonging to {@link PaymentKeyData} object represented
     * by this interface
     */
    public PaymentKeyType getPaymentKeyType();

    /**
     * Removes payment credentials kept in the object represented by this interface
     */
    public void wipe();
}
