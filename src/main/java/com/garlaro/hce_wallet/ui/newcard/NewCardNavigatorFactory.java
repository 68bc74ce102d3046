/*
 * Supplies NewCardNavigator instances to Dagger. Both get() and provideNavigator() go through
 * newNavigator, which builds a bare navigator and then fills its plugin and onboarding-state
 * fields from the two providers. The providers are asked again on every call, so each get()
 * returns a new navigator holding whatever they supply at that moment.
 */
package com.garlaro.hce_wallet.ui.newcard;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.stored.OnboardingState;

public final class NewCardNavigatorFactory implements dagger.internal.Factory<NewCardNavigator> {
  private final javax.inject.Provider<SeitcPlugin> pluginProvider;

  private final javax.inject.Provider<OnboardingState> cardStoreProvider;

  public NewCardNavigatorFactory(javax.inject.Provider<SeitcPlugin> pluginProvider,
      javax.inject.Provider<OnboardingState> cardStoreProvider) {
    this.pluginProvider = pluginProvider;
    this.cardStoreProvider = cardStoreProvider;
  }

  @Override
  public NewCardNavigator get() {
    return provideNavigator();
  }

  public NewCardNavigator provideNavigator() {
    return newNavigator(this.pluginProvider, this.cardStoreProvider);
  }

  /**
   * launch() reads both fields, so they are set here before the instance is returned.
   */
  public static NewCardNavigator newNavigator(javax.inject.Provider<SeitcPlugin> pluginProvider,
      javax.inject.Provider<OnboardingState> cardStoreProvider) {
    NewCardNavigator instance = new NewCardNavigator();
    NewCardNavigatorInjector.setPlugin(instance, pluginProvider.get());
    NewCardNavigatorInjector.setCardStore(instance, cardStoreProvider.get());
    return instance;
  }

  public static NewCardNavigatorFactory create(javax.inject.Provider<SeitcPlugin> pluginProvider,
      javax.inject.Provider<OnboardingState> cardStoreProvider) {
    return new NewCardNavigatorFactory(pluginProvider, cardStoreProvider);
  }
}
