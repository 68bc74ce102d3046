/*
 * Factory for an ObjectMapper that needs no module instance: b and get both reach the static
 * CoreModule.provideAltObjectMapper through provideChecked, asking again on each call.
 */
package com.garlaro.hce_wallet.di;

import com.fasterxml.jackson.databind.ObjectMapper;

public final class AltObjectMapperFactory
    implements dagger.internal.Factory<ObjectMapper> {
  private static final AltObjectMapperFactory INSTANCE = new AltObjectMapperFactory();

  public ObjectMapper b() {
    return get();
  }

  public ObjectMapper get() {
    return provide();
  }

  public static ObjectMapper provide() {
    return provideChecked();
  }

  public static AltObjectMapperFactory getInstance() {
    return INSTANCE;
  }

  public static ObjectMapper provideChecked() {
    // A null mapper throws NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(CoreModule.provideAltObjectMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
