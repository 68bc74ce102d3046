package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.wsapi.WalletServerService;

import java.text.SimpleDateFormat;

public final class GetTransactionsUseCaseInjector {
  /**
   * Writes the package-private field directly, so the use case needs no public setter.
   */
  public static void setWalletServer(GetTransactionsUseCase instance, WalletServerService walletServer) {
    instance.walletServer = walletServer;
  }

  public static void setDateFormat(GetTransactionsUseCase instance, SimpleDateFormat dateFormat) {
    instance.dateFormat = dateFormat;
  }
}
