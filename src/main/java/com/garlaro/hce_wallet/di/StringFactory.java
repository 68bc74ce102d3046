/*
 * Factory for a String supplied by CoreModule: b and get route through provide to provideChecked,
 * which calls provideString afresh on each request.
 */
package com.garlaro.hce_wallet.di;

public final class StringFactory
    implements dagger.internal.Factory<String> {
  private final CoreModule module;

  public StringFactory(CoreModule module) {
    this.module = module;
  }

  public String b() {
    return get();
  }

  public String get() {
    return provide(module);
  }

  public static String provide(CoreModule module) {
    return provideChecked(module);
  }

  public static StringFactory create(CoreModule module) {
    return new StringFactory(module);
  }

  public static String provideChecked(CoreModule module) {
    // A null string throws NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(module.provideString(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
