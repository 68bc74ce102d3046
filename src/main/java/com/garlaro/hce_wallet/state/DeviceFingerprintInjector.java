/*
 * Static setters that assign each of DeviceFingerprint's five package-visible dependency fields
 * directly, so the factory can fill an instance made by the no-argument constructor. Each setter
 * overwrites its field with whatever it is given, including null, and does no other work.
 */
package com.garlaro.hce_wallet.state;

import android.content.Context;

import com.garlaro.hce_wallet.di.WalletConfig;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.utils.CryptoUtils;

public final class DeviceFingerprintInjector {
  public static void setContext(DeviceFingerprint injectable, Context context) {
    injectable.context = context;
  }

  public static void setSettings(DeviceFingerprint injectable, WalletConfig settings) {
    injectable.settings = settings;
  }

  public static void setHashUtil(DeviceFingerprint injectable, CryptoUtils hashUtil) {
    injectable.hashUtil = hashUtil;
  }

  public static void setUserIdProvider(DeviceFingerprint injectable, UserIdProvider userIdProvider) {
    injectable.userIdProvider = userIdProvider;
  }

  public static void setStoredSettings(DeviceFingerprint injectable, WalletSettingsStore storedSettings) {
    injectable.storedSettings = storedSettings;
  }
}
