/*
 * Static setters that assign UserIdProvider's plugin and stored-settings fields directly, so the
 * factory can fill an instance made by the no-argument constructor.
 */
package com.garlaro.hce_wallet.state;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;

public final class UserIdProviderInjector {
  public static void setPlugin(UserIdProvider injectable, SeitcPlugin plugin) {
    injectable.plugin = plugin;
  }

  public static void setStoredSettings(UserIdProvider injectable, WalletSettingsStore storedSettings) {
    injectable.storedSettings = storedSettings;
  }
}
