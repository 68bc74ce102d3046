/*
 * Builds AppInfoUseCase instances. Each get() creates a new object and fills its four fields
 * through AppInfoUseCaseInjector, calling each matching provider's get() once per instance.
 */
package com.garlaro.hce_wallet.use_cases;

import android.content.Context;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.DeviceFingerprint;
import com.garlaro.hce_wallet.state.stored.CardStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppInfoUseCaseFactory implements Factory<AppInfoUseCase> {
  private Provider<Context> contextProvider;

  private Provider<SeitcPlugin> walletPluginProvider;

  private Provider<DeviceFingerprint> walletStateProvider;

  private Provider<CardStore> cardStoreProvider;

  public AppInfoUseCaseFactory(Provider<Context> contextProvider, Provider<SeitcPlugin> walletPluginProvider, Provider<DeviceFingerprint> walletStateProvider, Provider<CardStore> cardStoreProvider) {
    this.contextProvider = contextProvider;
    this.walletPluginProvider = walletPluginProvider;
    this.walletStateProvider = walletStateProvider;
    this.cardStoreProvider = cardStoreProvider;
  }

  @Override
  public AppInfoUseCase get() {
    return newInstance(contextProvider, walletPluginProvider, walletStateProvider, cardStoreProvider);
  }

  /**
   * Each setter writes a separate field, so their order does not matter, but all four must run
   * before doWork, which reads context, walletPlugin, walletState and cardStore.
   */
  public static AppInfoUseCase newInstance(Provider<Context> contextProvider, Provider<SeitcPlugin> walletPluginProvider, Provider<DeviceFingerprint> walletStateProvider, Provider<CardStore> cardStoreProvider) {
    AppInfoUseCase instance = new AppInfoUseCase();
    AppInfoUseCaseInjector.setContext(instance, contextProvider.get());
    AppInfoUseCaseInjector.setWalletPlugin(instance, walletPluginProvider.get());
    AppInfoUseCaseInjector.setWalletState(instance, walletStateProvider.get());
    AppInfoUseCaseInjector.setCardStore(instance, cardStoreProvider.get());
    return instance;
  }

  /**
   * Returns an instance whose fields are all null; loadAppInfo on it throws NullPointerException
   * at its first use of context, which the NameNotFoundException catch does not handle.
   */
  public static AppInfoUseCase createEmpty() {
    return new AppInfoUseCase();
  }
}
