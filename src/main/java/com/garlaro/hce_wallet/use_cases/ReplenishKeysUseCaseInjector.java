package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.wsapi.WalletServerService;

/**
 * Static setter that writes the package-private wallet server field of ReplenishKeysUseCase,
 * overwriting any earlier value.
 */
public final class ReplenishKeysUseCaseInjector {
  public static void setWalletServer(ReplenishKeysUseCase instance,
      WalletServerService walletServer) {
    instance.walletServer = walletServer;
  }
}
