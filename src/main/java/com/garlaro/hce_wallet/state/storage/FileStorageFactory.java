package com.garlaro.hce_wallet.state.storage;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlaro.hce_wallet.utils.CryptoUtils;

import javax.a.a_2;

/**
 * Each b() call builds a new FileStorage; this factory caches nothing.
 */
public final class FileStorageFactory implements a.a.b_2<FileStorage> {
  private final a_2<Context> contextProvider;

  private final a_2<ObjectMapper> mapperProvider;

  private final a_2<String> prefixProvider;

  private final a_2<CryptoUtils> encryptorProvider;

  public FileStorageFactory(a_2<Context> contextProvider,
      a_2<ObjectMapper> mapperProvider, a_2<String> prefixProvider,
      a_2<CryptoUtils> encryptorProvider) {
    this.contextProvider = contextProvider;
    this.mapperProvider = mapperProvider;
    this.prefixProvider = prefixProvider;
    this.encryptorProvider = encryptorProvider;
  }

  @Override
  public FileStorage b() {
    return newInstance(contextProvider, mapperProvider, prefixProvider, encryptorProvider);
  }

  /**
   * Calls b() once on each argument, in parameter order, and passes the results straight to the
   * FileStorage constructor.
   */
  public static FileStorage newInstance(a_2<Context> context,
      a_2<ObjectMapper> mapper, a_2<String> prefix, a_2<CryptoUtils> encryptor) {
    return new FileStorage(context.b(), mapper.b(), prefix.b(), encryptor.b());
  }

  public static FileStorageFactory create(a_2<Context> contextProvider,
      a_2<ObjectMapper> mapperProvider, a_2<String> prefixProvider,
      a_2<CryptoUtils> encryptorProvider) {
    return new FileStorageFactory(contextProvider, mapperProvider, prefixProvider, encryptorProvider);
  }
}
