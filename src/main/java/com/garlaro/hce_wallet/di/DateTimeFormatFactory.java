/*
 * Factory for the combined date and time format: b and get go through provide and provideChecked
 * to AppModule.createDateTimeFormat, giving a new dd.MM.yyyy HH:mm:ss formatter per call.
 */
package com.garlaro.hce_wallet.di;

import java.text.SimpleDateFormat;

public final class DateTimeFormatFactory
    implements dagger.internal.Factory<SimpleDateFormat> {
  private final AppModule module;

  public DateTimeFormatFactory(AppModule module) {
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

  public static DateTimeFormatFactory create(AppModule module) {
    return new DateTimeFormatFactory(module);
  }

  public static SimpleDateFormat provideChecked(AppModule module) {
    // createDateTimeFormat always returns a new object, so this check always passes.
    return dagger.internal.Preconditions.checkNotNull(module.createDateTimeFormat(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
