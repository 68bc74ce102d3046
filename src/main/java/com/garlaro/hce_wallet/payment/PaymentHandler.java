/*
 * Contract for a card payment run: prepare the card id, start, report remaining time and running
 * state, and cancel.
 */
package com.garlaro.hce_wallet.payment;

import com.garlaro.hce_wallet.ui.payment.PaymentActivity;

public interface PaymentHandler {

    Integer getRemainingTime();

    byte[] prepareDefaultCardPayment();

    void startPayment(byte[] cardIdBytes);

    void setActivity(PaymentActivity activity);

    void cancelPayment();

    boolean isRunning();
}
