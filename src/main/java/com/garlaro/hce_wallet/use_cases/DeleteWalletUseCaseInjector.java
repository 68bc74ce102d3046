/*
 * Static setters for DeleteWalletUseCase's server and reset use case fields, called by
 * DeleteWalletUseCaseFactory.create after construction.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.wsapi.WalletServerService;

public final class DeleteWalletUseCaseInjector {
  public static void setWalletServer(DeleteWalletUseCase instance, WalletServerService walletServer) {
    instance.walletServer = walletServer;
  }

  public static void setResetWalletUseCase(DeleteWalletUseCase instance, ResetWalletUseCase resetWalletUseCase) {
    instance.resetWalletUseCase = resetWalletUseCase;
  }
}
