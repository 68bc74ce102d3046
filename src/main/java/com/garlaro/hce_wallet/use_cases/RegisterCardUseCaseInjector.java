/*
 * Static setters that write RegisterCardUseCase's package-private dependency fields, so the
 * factory can inject them without the use case having public setters; each call overwrites the
 * field.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

public final class RegisterCardUseCaseInjector {
  public static void setCardStorage(RegisterCardUseCase instance, CardStore cardStorage) {
    instance.cardStorage = cardStorage;
  }

  public static void setSettingsStore(RegisterCardUseCase instance,
      WalletSettingsStore settingsStore) {
    instance.settingsStore = settingsStore;
  }

  public static void setWalletServer(RegisterCardUseCase instance, WalletServerService walletServer) {
    instance.walletServer = walletServer;
  }
}
