/*
 * Writes the WalletSettingsStore that DeleteCardActivity reads when configuring its PIN pad. It
 * must be set before onCreateAuthorized calls setupPinPad.
 */
package com.garlaro.hce_wallet.ui.card.delete;

import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;

public final class DeleteCardActivityInjector {

  public static void setSecuritySettings(DeleteCardActivity instance,
                                         WalletSettingsStore securitySettings) {
    instance.securitySettings = securitySettings;
  }
}
