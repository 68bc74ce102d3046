/*
 * Dagger factory that holds four providers and builds a FileStorage from them on demand; get
 * delegates to the static newInstance, and create is the static way to build the factory itself.
 * The providers are stored rather than their values, so each get uses whatever context, mapper,
 * prefix and encryptor the providers return at that moment.
 */
package com.garlaro.hce_wallet.state.storage;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlaro.hce_wallet.utils.CryptoUtils;

import javax.inject.Provider;

/**
 * Each get() call builds a new FileStorage; this factory caches nothing.
 */
public final class FileStorageFactory implements dagger.internal.Factory<FileStorage> {
  private final Provider<Context> contextProvider;

  private final Provider<ObjectMapper> mapperProvider;

  /**
   * Source of the prefix that FileStorage joins to file names when encrypting and decrypting.
   */
  private final Provider<String> prefixProvider;

  private final Provider<CryptoUtils> encryptorProvider;

  public FileStorageFactory(Provider<Context> contextProvider,
      Provider<ObjectMapper> mapperProvider, Provider<String> prefixProvider,
      Provider<CryptoUtils> encryptorProvider) {
    this.contextProvider = contextProvider;
    this.mapperProvider = mapperProvider;
    this.prefixProvider = prefixProvider;
    this.encryptorProvider = encryptorProvider;
  }

  @Override
  public FileStorage get() {
    return newInstance(contextProvider, mapperProvider, prefixProvider, encryptorProvider);
  }

  /**
   * Calls get() once on each argument, in parameter order, and passes the results straight to the
   * FileStorage constructor.
   */
  public static FileStorage newInstance(Provider<Context> context,
      Provider<ObjectMapper> mapper, Provider<String> prefix, Provider<CryptoUtils> encryptor) {
    return new FileStorage(context.get(), mapper.get(), prefix.get(), encryptor.get());
  }

  /**
   * Equivalent to the constructor; no provider is called here, only later in get.
   */
  public static FileStorageFactory create(Provider<Context> contextProvider,
      Provider<ObjectMapper> mapperProvider, Provider<String> prefixProvider,
      Provider<CryptoUtils> encryptorProvider) {
    return new FileStorageFactory(contextProvider, mapperProvider, prefixProvider, encryptorProvider);
  }
}
