/*
 * Factory for the archive date format: b and get go through provide and provideChecked to
 * AppModule.createArchiveDateFormat, so each call returns a new dd.MM.yyyy formatter.
 */
package com.garlaro.hce_wallet.di;

import java.text.SimpleDateFormat;

public final class ArchiveDateFormatFactory
    implements dagger.internal.Factory<SimpleDateFormat> {
  private final AppModule module;

  public ArchiveDateFormatFactory(AppModule module) {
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

  public static ArchiveDateFormatFactory create(AppModule module) {
    return new ArchiveDateFormatFactory(module);
  }

  public static SimpleDateFormat provideChecked(AppModule module) {
    // createArchiveDateFormat always returns a new object, so this check always passes.
    return dagger.internal.Preconditions.checkNotNull(module.createArchiveDateFormat(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
