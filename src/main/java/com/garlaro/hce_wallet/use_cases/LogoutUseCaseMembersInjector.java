/*
 * Assigns the package-private walletServerService field of a LogoutUseCase, which is the only
 * dependency logout uses.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.wsapi.WalletServerService;

public final class LogoutUseCaseMembersInjector {
  public static void setWalletServerService(LogoutUseCase instance,
      WalletServerService walletServerService) {
    instance.walletServerService = walletServerService;
  }
}
