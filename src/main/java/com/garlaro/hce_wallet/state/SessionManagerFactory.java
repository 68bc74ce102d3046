/*
 * Builds a new SessionManager on each get() and injects the validator from the provider through
 * SessionManagerInjector. provideInstance does the work; the other methods forward to it or build
 * the factory. Each manager keeps its own token, so sharing a session means sharing one manager,
 * not one factory.
 */
package com.garlaro.hce_wallet.state;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManagerFactory implements Factory<SessionManager> {
  private final Provider<SessionValidator> validatorProvider;

  public SessionManagerFactory(Provider<SessionValidator> validatorProvider) {
    this.validatorProvider = validatorProvider;
  }

  @Override public SessionManager get() {
    return createInstance();
  }

  public SessionManager createInstance() {
    return provideInstance(validatorProvider);
  }

  public static SessionManager provideInstance(Provider<SessionValidator> validatorProvider) {
    SessionManager instance = new SessionManager();
    SessionManagerInjector.setValidator(instance, validatorProvider.get());
    return instance;
  }

  public static SessionManagerFactory create(Provider<SessionValidator> validatorProvider) {
    return new SessionManagerFactory(validatorProvider);
  }
}
