/*
 * Factory for the module's WalletConfig: b and get call provide, then provideChecked, then
 * AppModule.provideConfig, so every call builds a new WalletConfig.
 */
package com.garlaro.hce_wallet.di;

public final class AppConfigFactory
    implements dagger.internal.Factory<WalletConfig> {
  private final AppModule module;

  public AppConfigFactory(AppModule module) {
    this.module = module;
  }

  public WalletConfig b() {
    return get();
  }

  public WalletConfig get() {
    return provide(module);
  }

  public static WalletConfig provide(AppModule module) {
    return provideChecked(module);
  }

  public static AppConfigFactory create(AppModule module) {
    return new AppConfigFactory(module);
  }

  public static WalletConfig provideChecked(AppModule module) {
    // The module never returns null here, so this check always passes.
    return dagger.internal.Preconditions.checkNotNull(module.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
