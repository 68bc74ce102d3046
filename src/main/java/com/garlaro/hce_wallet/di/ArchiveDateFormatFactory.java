package com.garlaro.hce_wallet.di;

import java.text.SimpleDateFormat;

/**
 * Every get builds a fresh SimpleDateFormat from createArchiveDateFormat, so instances are never
 * shared between callers.
 */
public final class ArchiveDateFormatFactory
    implements a.a.b_2<SimpleDateFormat> {
  private final AppModule module;

  public ArchiveDateFormatFactory(AppModule module) {
    this.module = module;
  }

  @Override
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
    return a.a.d.a(module.createArchiveDateFormat(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
