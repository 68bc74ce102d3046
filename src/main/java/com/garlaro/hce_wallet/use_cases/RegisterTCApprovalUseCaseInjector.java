/*
 * Static setters that write the wallet server and card store into a RegisterTCApprovalUseCase's
 * package-visible fields; the factory's create calls them.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

public final class RegisterTCApprovalUseCaseInjector {
  public static void setWalletServer(RegisterTCApprovalUseCase instance,
      WalletServerService walletServer) {
    instance.walletServer = walletServer;
  }

  public static void setCardStore(RegisterTCApprovalUseCase instance, CardStore cardStore) {
    instance.cardStore = cardStore;
  }
}
