/*
 * Static setters that place lazy handles for the plugin and the payment handler into
 * WalletPaymentService's package-visible fields; neither object is built until its handle's get()
 * is called.
 */
package com.garlaro.hce_wallet.services;

import com.garlaro.hce_wallet.payment.PaymentHandler;
import com.garlaro.hce_wallet.plugin.SeitcPlugin;

import dagger.Lazy;

public final class WalletPaymentInjector {
  public static void setPluginProvider(WalletPaymentService injectable, Lazy<SeitcPlugin> pluginProvider) {
    injectable.pluginProvider = pluginProvider;
  }

  public static void setPaymentProvider(WalletPaymentService injectable, Lazy<PaymentHandler> paymentProvider) {
    injectable.paymentProvider = paymentProvider;
  }
}
