/*
 * Builds LoadCardsState by constructing it and setting its card store and plugin through
 * LoadCardsStateInjector. get delegates to create, which resolves both providers on every call and
 * returns a new instance.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.stored.CardStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoadCardsStateFactory implements Factory<LoadCardsState> {
  private Provider<CardStore> cardStoreProvider;
  private Provider<SeitcPlugin> pluginProvider;

  public LoadCardsStateFactory(Provider<CardStore> cardStoreProvider, Provider<SeitcPlugin> pluginProvider) {
    this.cardStoreProvider = cardStoreProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public LoadCardsState get() {
    return create(cardStoreProvider, pluginProvider);
  }

  public static LoadCardsState create(Provider<CardStore> cardStoreProvider, Provider<SeitcPlugin> pluginProvider) {
    LoadCardsState instance = new LoadCardsState();
    LoadCardsStateInjector.setCardStore(instance, cardStoreProvider.get());
    LoadCardsStateInjector.setPlugin(instance, pluginProvider.get());
    return instance;
  }

  /**
   * Sets neither field; loadCardState dereferences both, so LoadCardsStateInjector must be applied
   * first.
   */
  public static LoadCardsState newInstance() {
    return new LoadCardsState();
  }
}
