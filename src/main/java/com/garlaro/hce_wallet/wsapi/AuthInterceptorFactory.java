package com.garlaro.hce_wallet.wsapi;

import com.garlaro.hce_wallet.state.DeviceFingerprint;
import com.garlaro.hce_wallet.state.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AuthInterceptor on every get(), over the current fingerprint and session manager.
 */
public final class AuthInterceptorFactory implements Factory<AuthInterceptor> {
  private final Provider<DeviceFingerprint> deviceFingerprintProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public AuthInterceptorFactory(Provider<DeviceFingerprint> deviceFingerprintProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.deviceFingerprintProvider = deviceFingerprintProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AuthInterceptor get() {
    return new AuthInterceptor(deviceFingerprintProvider.get(), sessionManagerProvider.get());
  }

  public static AuthInterceptorFactory create(Provider<DeviceFingerprint> deviceFingerprintProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new AuthInterceptorFactory(deviceFingerprintProvider, sessionManagerProvider);
  }
}
