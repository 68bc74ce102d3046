/*
 * Factory for the local date format: b and get route through provide and provideChecked to
 * AppModule.createLocalDateFormat, producing a new dd.MM.yyyy formatter on every call.
 */
package com.garlaro.hce_wallet.di;

import java.text.SimpleDateFormat;

public final class LocalDateFormatFactory
    implements dagger.internal.Factory<SimpleDateFormat> {
  private final AppModule module;

  public LocalDateFormatFactory(AppModule module) {
    this.module = module;
  }

  public SimpleDateFormat b() {
    return get();
  }

  public SimpleDateFormat get() {
    return provide(module);
  }

  public static SimpleDateFormat provide(AppModule module) {
    return provideChecked(module);
  }

  public static LocalDateFormatFactory create(AppModule module) {
    return new LocalDateFormatFactory(module);
  }

  public static SimpleDateFormat provideChecked(AppModule module) {
    // createLocalDateFormat always returns a new object, so this check always passes.
    return dagger.internal.Preconditions.checkNotNull(module.createLocalDateFormat(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
