package com.garlaro.hce_wallet.state.stored;

/**
 * One shared factory, but each b() or create() call returns a new StorageKeys.
 */
public final class StorageKeysFactory implements a.a.b_2<StorageKeys> {
  private static final StorageKeysFactory INSTANCE = new StorageKeysFactory();

  @Override
  public StorageKeys b() {
    return create();
  }

  public static StorageKeys create() {
    return new StorageKeys();
  }

  public static StorageKeysFactory getInstance() {
    return INSTANCE;
  }
}
