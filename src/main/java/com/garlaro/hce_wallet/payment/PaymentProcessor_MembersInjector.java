/*
 * Sets each dependency field of an existing PaymentProcessor, with one static method per field. It
 * can write the fields directly because they are package-private and this class shares their
 * package. Each method overwrites the field with whatever value it is given, including null.
 */
package com.garlaro.hce_wallet.payment;

import android.content.Context;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.use_cases.ResetWalletUseCase;

import javax.inject.Provider;

public final class PaymentProcessor_MembersInjector {
  public static void injectContext(PaymentProcessor instance, Context context) {
    instance.context = context;
  }

  public static void injectPlugin(PaymentProcessor instance, SeitcPlugin plugin) {
    instance.plugin = plugin;
  }

  public static void injectStoredState(
      PaymentProcessor instance, WalletSettingsStore storedState) {
    instance.storedState = storedState;
  }

  public static void injectCardStore(PaymentProcessor instance, CardStore cardStore) {
    instance.cardStore = cardStore;
  }

  public static void injectWalletState(
      PaymentProcessor instance, OnboardingState walletState) {
    instance.walletState = walletState;
  }

  /**
   * Stores the provider as given; the use case itself is not fetched here.
   */
  public static void injectUseCases(
      PaymentProcessor instance, Provider<ResetWalletUseCase> useCases) {
    instance.useCases = useCases;
  }
}
