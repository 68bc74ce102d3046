/*
 * Static setters that write RegisterUserApprovalUseCase's package-private dependency fields so the
 * factory can inject them. Most take resolved dependencies, but setCardUpdater stores a provider
 * that the use case resolves itself when it needs an update.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.DeviceFingerprint;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

import javax.inject.Provider;

public final class RegisterUserApprovalUseCaseInjector {
  public static void setCardStorage(RegisterUserApprovalUseCase instance, CardStore cardStorage) {
    instance.cardStorage = cardStorage;
  }

  public static void setWalletServer(RegisterUserApprovalUseCase instance, WalletServerService walletServer) {
    instance.walletServer = walletServer;
  }

  public static void setSettingsStore(RegisterUserApprovalUseCase instance, WalletSettingsStore settingsStore) {
    instance.settingsStore = settingsStore;
  }

  public static void setDeviceFingerprint(RegisterUserApprovalUseCase instance,
      DeviceFingerprint deviceFingerprint) {
    instance.deviceFingerprint = deviceFingerprint;
  }

  /**
   * Stores the provider, not an instance, so each get on it happens inside the use case at the
   * moment the update runs.
   */
  public static void setCardUpdater(RegisterUserApprovalUseCase instance,
      Provider<UpdateWalletDataUseCase> cardUpdaterProvider) {
    instance.cardUpdaterProvider = cardUpdaterProvider;
  }
}
