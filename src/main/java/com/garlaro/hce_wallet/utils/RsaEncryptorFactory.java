package com.garlaro.hce_wallet.utils;

import java.security.PublicKey;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new RsaEncryptor on every get(), over the key the provider gives at that moment.
 */
public final class RsaEncryptorFactory implements Factory<RsaEncryptor> {
  private final Provider<PublicKey> publicKeyProvider;

  public RsaEncryptorFactory(Provider<PublicKey> publicKeyProvider) {
    this.publicKeyProvider = publicKeyProvider;
  }

  @Override
  public RsaEncryptor get() {
    return new RsaEncryptor(publicKeyProvider.get());
  }

  public static RsaEncryptorFactory create(Provider<PublicKey> publicKeyProvider) {
    return new RsaEncryptorFactory(publicKeyProvider);
  }
}
