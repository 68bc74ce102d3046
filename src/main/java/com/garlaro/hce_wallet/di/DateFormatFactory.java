/*
 * Factory for the date-only format: b and get route through provide and provideChecked to
 * AppModule.createDateFormat, returning a new dd.MM.yyyy formatter each time.
 */
package com.garlaro.hce_wallet.di;

import java.text.SimpleDateFormat;

public final class DateFormatFactory
    implements dagger.internal.Factory<SimpleDateFormat> {
  private final AppModule module;

  public DateFormatFactory(AppModule module) {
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

  public static DateFormatFactory create(AppModule module) {
    return new DateFormatFactory(module);
  }

  public static SimpleDateFormat provideChecked(AppModule module) {
    // createDateFormat always returns a new object, so this check always passes.
    return dagger.internal.Preconditions.checkNotNull(module.createDateFormat(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
