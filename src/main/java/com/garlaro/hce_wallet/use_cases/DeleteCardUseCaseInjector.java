/*
 * Static setters for DeleteCardUseCase's walletServer and cardStore fields.
 * DeleteCardUseCaseFactory.create calls both right after construction.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

public final class DeleteCardUseCaseInjector {
  public static void setWalletServer(DeleteCardUseCase instance, WalletServerService walletServer) {
    instance.walletServer = walletServer;
  }

  public static void setCardStore(DeleteCardUseCase instance, CardStore cardStore) {
    instance.cardStore = cardStore;
  }
}
