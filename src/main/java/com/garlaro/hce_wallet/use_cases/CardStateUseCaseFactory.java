/*
 * Builds CardDetailsUseCase instances for dependency injection. Each get() call pulls a CardStore
 * and a WalletSettingsStore from the two providers and writes them into a new use case through
 * StateInjector.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CardStateUseCaseFactory implements Factory<CardDetailsUseCase> {
  private Provider<CardStore> cardStoreProvider;
  private Provider<WalletSettingsStore> settingsProvider;

  public CardStateUseCaseFactory(Provider<CardStore> cardStoreProvider, Provider<WalletSettingsStore> settingsProvider) {
    this.cardStoreProvider = cardStoreProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CardDetailsUseCase get() {
    return newInstance();
  }
  public CardDetailsUseCase newInstance() {
    return newInstance(cardStoreProvider, settingsProvider);
  }
  /**
   * Each provider is asked once per call, so the use case receives whatever instance the provider
   * hands out at that moment.
   */
  public static CardDetailsUseCase newInstance(Provider<CardStore> cardStoreProvider, Provider<WalletSettingsStore> settingsProvider) {
    CardDetailsUseCase instance = new CardDetailsUseCase();
    StateInjector.setCardStore(instance, cardStoreProvider.get());
    StateInjector.setSettings(instance, settingsProvider.get());
    return instance;
  }
  /**
   * Returns a use case straight from its constructor with neither store assigned; its fields stay
   * at their defaults unless set another way.
   */
  public static CardDetailsUseCase create() {
    return new CardDetailsUseCase();
  }
}
