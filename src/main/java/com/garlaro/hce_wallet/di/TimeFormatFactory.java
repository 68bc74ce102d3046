/*
 * Factory for the time-only format: b and get go through provide and provideChecked to
 * AppModule.createTimeFormat, giving a new HH:mm:ss formatter per call.
 */
package com.garlaro.hce_wallet.di;

import java.text.SimpleDateFormat;

public final class TimeFormatFactory
    implements dagger.internal.Factory<SimpleDateFormat> {
  private final AppModule module;

  public TimeFormatFactory(AppModule module) {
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

  public static TimeFormatFactory create(AppModule module) {
    return new TimeFormatFactory(module);
  }

  public static SimpleDateFormat provideChecked(AppModule module) {
    // createTimeFormat always returns a new object, so this check always passes.
    return dagger.internal.Preconditions.checkNotNull(module.createTimeFormat(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
