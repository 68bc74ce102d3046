/*
 * Factory for the main ObjectMapper with no module instance: b and get both reach the static
 * CoreModule.provideObjectMapper through provideChecked on every call.
 */
package com.garlaro.hce_wallet.di;

import com.fasterxml.jackson.databind.ObjectMapper;

public final class ObjectMapperFactory
    implements dagger.internal.Factory<ObjectMapper> {
  private static final ObjectMapperFactory INSTANCE = new ObjectMapperFactory();

  public ObjectMapper b() {
    return get();
  }

  public ObjectMapper get() {
    return provide();
  }

  public static ObjectMapper provide() {
    return provideChecked();
  }

  public static ObjectMapperFactory getInstance() {
    return INSTANCE;
  }

  public static ObjectMapper provideChecked() {
    // A null mapper throws NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(CoreModule.provideObjectMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
