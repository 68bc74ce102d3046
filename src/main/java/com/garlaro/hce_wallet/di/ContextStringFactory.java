package com.garlaro.hce_wallet.di;

import android.content.Context;

/**
 * Delegates each get to NetworkModule.getWsUrl; no value is cached here.
 */
public final class ContextStringFactory implements dagger.internal.Factory<String> {
  private final NetworkModule module;
  private final javax.inject.Provider<Context> contextProvider;

  public ContextStringFactory(NetworkModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return dagger.internal.Preconditions.checkNotNull(module.getWsUrl(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContextStringFactory create(NetworkModule module, javax.inject.Provider<Context> contextProvider) {
    return new ContextStringFactory(module, contextProvider);
  }
}
