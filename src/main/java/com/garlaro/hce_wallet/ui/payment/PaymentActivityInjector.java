/*
 * Static setters fill PaymentActivity's package-private cardStore, paymentController and
 * paymentPlugin fields from outside the class; they must run before onInit, which already reads
 * cardStore.
 */
package com.garlaro.hce_wallet.ui.payment;

import com.garlaro.hce_wallet.payment.PaymentHandler;
import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.stored.CardStore;

public final class PaymentActivityInjector {
  public static void setCardStore(PaymentActivity instance, CardStore cardStore) {
    instance.cardStore = cardStore;
  }

  public static void setPaymentController(PaymentActivity instance,
      PaymentHandler paymentController) {
    instance.paymentController = paymentController;
  }

  public static void setPaymentPlugin(PaymentActivity instance, SeitcPlugin paymentPlugin) {
    instance.paymentPlugin = paymentPlugin;
  }
}
