package com.garlaro.hce_wallet.state.stored;

/**
 * One shared factory, but each get() or create() call returns a new StorageKeys.
 */
public final class StorageKeysFactory implements dagger.internal.Factory<StorageKeys> {
  private static final StorageKeysFactory INSTANCE = new StorageKeysFactory();

  @Override
  public StorageKeys get() {
    return create();
  }

  public static StorageKeys create() {
    return new StorageKeys();
  }

  public static StorageKeysFactory getInstance() {
    return INSTANCE;
  }
}
