/*
 * Builds a new JwtSessionValidator on each get(), giving it the key list the provider returns at
 * that moment through JwtSessionValidatorInjector. provideInstance does the work; get() and
 * createInstance() forward to it, and create() only builds the factory. Validators share one list
 * object only when the provider returns the same list.
 */
package com.garlaro.hce_wallet.state;

import dagger.internal.Factory;

import java.security.PublicKey;
import java.util.List;

import javax.inject.Provider;

public final class JwtSessionValidatorFactory implements Factory<JwtSessionValidator> {
  private final Provider<List<PublicKey>> publicKeysProvider;

  public JwtSessionValidatorFactory(Provider<List<PublicKey>> publicKeysProvider) {
    this.publicKeysProvider = publicKeysProvider;
  }

  @Override public JwtSessionValidator get() {
    return createInstance();
  }

  public JwtSessionValidator createInstance() {
    return provideInstance(publicKeysProvider);
  }

  public static JwtSessionValidator provideInstance(Provider<List<PublicKey>> publicKeysProvider) {
    JwtSessionValidator instance = new JwtSessionValidator();
    JwtSessionValidatorInjector.setPublicKeys(instance, publicKeysProvider.get());
    return instance;
  }

  public static JwtSessionValidatorFactory create(Provider<List<PublicKey>> publicKeysProvider) {
    return new JwtSessionValidatorFactory(publicKeysProvider);
  }
}
