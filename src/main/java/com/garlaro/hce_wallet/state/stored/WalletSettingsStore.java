package com.garlaro.hce_wallet.state.stored;

import com.garlaro.hce_wallet.state.stored.model.WalletSettings;

/**
 * Contract only; resetSettings and saveSettings are separate operations.
 */
public interface WalletSettingsStore {

  WalletSettings getSettings();

  void resetSettings();

  void saveSettings();

}
