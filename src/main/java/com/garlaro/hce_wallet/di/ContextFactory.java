/*
 * Factory for the Context held by CoreModule: b and get both delegate through provide to
 * provideChecked, which asks the module again on every call.
 */
package com.garlaro.hce_wallet.di;

import android.content.Context;

public final class ContextFactory
    implements dagger.internal.Factory<Context> {
  private final CoreModule module;

  public ContextFactory(CoreModule module) {
    this.module = module;
  }

  public Context b() {
    return get();
  }

  public Context get() {
    return provide(module);
  }

  public static Context provide(CoreModule module) {
    return provideChecked(module);
  }

  public static ContextFactory create(CoreModule module) {
    return new ContextFactory(module);
  }

  public static Context provideChecked(CoreModule module) {
    // A null context from the module throws NullPointerException with this message instead of
    // being returned.
    return dagger.internal.Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
