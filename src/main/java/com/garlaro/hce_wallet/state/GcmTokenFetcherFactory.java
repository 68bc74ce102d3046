/*
 * Supplies a brand-new GcmTokenFetcher on every get(), so each has its own failure count; the
 * factory itself is a stateless shared singleton.
 */
package com.garlaro.hce_wallet.state;

import dagger.internal.Factory;

public final class GcmTokenFetcherFactory implements Factory<GcmTokenFetcher> {
  private static final GcmTokenFetcherFactory INSTANCE = new GcmTokenFetcherFactory();

  @Override public GcmTokenFetcher get() {
    return createInstance();
  }

  public GcmTokenFetcher createInstance() {
    return create();
  }

  public static GcmTokenFetcher create() {
    return new GcmTokenFetcher();
  }

  public static GcmTokenFetcherFactory getInstance() {
    return INSTANCE;
  }
}
