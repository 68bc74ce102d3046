/*
 * Static setters that each write one collaborator into a package-visible field of a
 * MigrationUseCase; MigrationUseCaseFactory.create calls all five after the base-class setters.
 * Nothing is checked, so a null argument leaves the field null, and doWork throws a
 * NullPointerException when it calls a method on that field.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.storage.FileStorage;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.StorageKeys;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

public final class MigrationUseCaseInjector {
  public static void setWalletServer(MigrationUseCase instance, WalletServerService walletServer) {
    instance.walletServer = walletServer;
  }

  public static void setCardStore(MigrationUseCase instance, CardStore cardStore) {
    instance.cardStore = cardStore;
  }

  public static void setStorageKeys(MigrationUseCase instance, StorageKeys storageKeys) {
    instance.storageKeys = storageKeys;
  }

  public static void setFileStorage(MigrationUseCase instance, FileStorage fileStorage) {
    instance.fileStorage = fileStorage;
  }

  public static void setWalletSettingsStore(MigrationUseCase instance,
      WalletSettingsStore walletSettingsStore) {
    instance.walletSettingsStore = walletSettingsStore;
  }
}
