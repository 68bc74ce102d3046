/*
 * Factory for CryptoUtils: b and get route through provide and provideChecked to
 * AppModule.createHelper, so each request builds a new CryptoUtils instance.
 */
package com.garlaro.hce_wallet.di;

import com.garlaro.hce_wallet.utils.CryptoUtils;

public final class UtilsFactory
    implements dagger.internal.Factory<CryptoUtils> {
  private final AppModule module;

  public UtilsFactory(AppModule module) {
    this.module = module;
  }

  public CryptoUtils b() {
    return get();
  }

  public CryptoUtils get() {
    return provide(module);
  }

  public static CryptoUtils provide(AppModule module) {
    return provideChecked(module);
  }

  public static UtilsFactory create(AppModule module) {
    return new UtilsFactory(module);
  }

  public static CryptoUtils provideChecked(AppModule module) {
    // createHelper always returns a new object, so this check always passes.
    return dagger.internal.Preconditions.checkNotNull(module.createHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
