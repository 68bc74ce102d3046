/*
 * Static setters that assign the four package-private dependency fields of ReactivateWalletUseCase
 * from the same package. Each call sets one field with no checks.
 * ReactivateWalletUseCaseFactory.createInstance calls all four.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.UserIdProvider;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

public final class ReactivateWalletUseCaseMembersInjector {
  public static void setHcePlugin(ReactivateWalletUseCase instance, SeitcPlugin hcePlugin) {
    instance.hcePlugin = hcePlugin;
  }

  public static void setWalletServerService(ReactivateWalletUseCase instance,
      WalletServerService walletServerService) {
    instance.walletServerService = walletServerService;
  }

  /**
   * The ActivateWalletUseCase set here is reused by every reactivate call on this instance.
   */
  public static void setActivateUseCase(ReactivateWalletUseCase instance,
      ActivateWalletUseCase activateUseCase) {
    instance.activateUseCase = activateUseCase;
  }

  public static void setUserIdProvider(ReactivateWalletUseCase instance,
      UserIdProvider userIdProvider) {
    instance.userIdProvider = userIdProvider;
  }
}
