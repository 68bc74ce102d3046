package com.garlaro.hce_wallet.ui.newcard;

import com.garlaro.hce_wallet.plugin.HcePlugin;
import com.garlaro.hce_wallet.state.stored.OnboardingState;

/**
 * Each call builds a new NewCardNavigator and pulls current values from both providers, plugin
 * first, so nothing is cached between calls.
 */
public final class NewCardNavigatorFactory implements a.a.b_2<NewCardNavigator> {
  private final javax.a.a_2<HcePlugin> pluginProvider;

  private final javax.a.a_2<OnboardingState> cardStoreProvider;

  public NewCardNavigatorFactory(javax.a.a_2<HcePlugin> pluginProvider,
      javax.a.a_2<OnboardingState> cardStoreProvider) {
    this.pluginProvider = pluginProvider;
    this.cardStoreProvider = cardStoreProvider;
  }

  @Override
  public NewCardNavigator b() {
    return provideNavigator();
  }

  public NewCardNavigator provideNavigator() {
    return newNavigator(this.pluginProvider, this.cardStoreProvider);
  }

  /**
   * Providers are queried here at creation, not when launch runs. A null provider throws here.
   */
  public static NewCardNavigator newNavigator(javax.a.a_2<HcePlugin> pluginProvider,
      javax.a.a_2<OnboardingState> cardStoreProvider) {
    NewCardNavigator instance = new NewCardNavigator();
    NewCardNavigatorInjector.setPlugin(instance, pluginProvider.b());
    NewCardNavigatorInjector.setCardStore(instance, cardStoreProvider.b());
    return instance;
  }

  public static NewCardNavigatorFactory create(javax.a.a_2<HcePlugin> pluginProvider,
      javax.a.a_2<OnboardingState> cardStoreProvider) {
    return new NewCardNavigatorFactory(pluginProvider, cardStoreProvider);
  }
}
