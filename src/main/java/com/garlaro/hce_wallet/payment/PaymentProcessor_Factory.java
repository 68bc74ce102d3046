/*
 * Builds PaymentProcessor instances for dependency injection. It holds one provider per
 * dependency, and each get() creates a new processor through its no-argument constructor, then
 * sets the fields through the members injector. Five dependencies are fetched at build time; the
 * reset use case keeps its provider, so that object is only obtained when the processor asks for
 * it. create only stores providers, while newInstance performs the actual build.
 */
package com.garlaro.hce_wallet.payment;

import android.content.Context;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.use_cases.ResetWalletUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentProcessor_Factory implements Factory<PaymentProcessor> {
  /**
   * Providers are stored, not resolved, so dependencies are looked up again on every get() call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SeitcPlugin> pluginProvider;

  private final Provider<WalletSettingsStore> storedStateProvider;

  private final Provider<CardStore> cardStoreProvider;

  private final Provider<OnboardingState> walletStateProvider;

  private final Provider<ResetWalletUseCase> useCasesProvider;

  public PaymentProcessor_Factory(
      Provider<Context> contextProvider,
      Provider<SeitcPlugin> pluginProvider,
      Provider<WalletSettingsStore> storedStateProvider,
      Provider<CardStore> cardStoreProvider,
      Provider<OnboardingState> walletStateProvider,
      Provider<ResetWalletUseCase> useCasesProvider) {
    this.contextProvider = contextProvider;
    this.pluginProvider = pluginProvider;
    this.storedStateProvider = storedStateProvider;
    this.cardStoreProvider = cardStoreProvider;
    this.walletStateProvider = walletStateProvider;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public PaymentProcessor get() {
    // Delegates to newInstance, so the instance and static paths build the processor the same way.
    return newInstance(
        contextProvider,
        pluginProvider,
        storedStateProvider,
        cardStoreProvider,
        walletStateProvider,
        useCasesProvider);
  }

  public static PaymentProcessor newInstance(
      Provider<Context> contextProvider,
      Provider<SeitcPlugin> pluginProvider,
      Provider<WalletSettingsStore> storedStateProvider,
      Provider<CardStore> cardStoreProvider,
      Provider<OnboardingState> walletStateProvider,
      Provider<ResetWalletUseCase> useCasesProvider) {
    // Starts with no dependencies; until every inject call below has run, its collaborator fields
    // are null.
    PaymentProcessor instance = new PaymentProcessor();
    PaymentProcessor_MembersInjector.injectContext(instance, contextProvider.get());
    PaymentProcessor_MembersInjector.injectPlugin(instance, pluginProvider.get());
    PaymentProcessor_MembersInjector.injectStoredState(instance, storedStateProvider.get());
    PaymentProcessor_MembersInjector.injectCardStore(instance, cardStoreProvider.get());
    PaymentProcessor_MembersInjector.injectWalletState(instance, walletStateProvider.get());
    // This one passes the provider itself, matching the Provider-typed field in PaymentProcessor.
    PaymentProcessor_MembersInjector.injectUseCases(instance, useCasesProvider);
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static PaymentProcessor_Factory create(
      Provider<Context> contextProvider,
      Provider<SeitcPlugin> pluginProvider,
      Provider<WalletSettingsStore> storedStateProvider,
      Provider<CardStore> cardStoreProvider,
      Provider<OnboardingState> walletStateProvider,
      Provider<ResetWalletUseCase> useCasesProvider) {
    return new PaymentProcessor_Factory(
        contextProvider,
        pluginProvider,
        storedStateProvider,
        cardStoreProvider,
        walletStateProvider,
        useCasesProvider);
  }
}
