/*
 * Assigns the server service and card store straight into the package-visible fields of a
 * CardStatusSyncUseCase, so the factory can fill them after construction.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

public final class CardStatusSyncInjector {
  public static void setServerService(CardStatusSyncUseCase instance, WalletServerService serverService) {
    instance.serverService = serverService;
  }

  public static void setCardStore(CardStatusSyncUseCase instance, CardStore cardStore) {
    instance.cardStore = cardStore;
  }
}
