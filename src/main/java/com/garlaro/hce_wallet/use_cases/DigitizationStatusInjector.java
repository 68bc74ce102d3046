/*
 * Assigns the server service and card store into a DigitizationStatusUseCase's package-visible
 * fields, letting the factory fill them after the no-argument constructor runs.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

public final class DigitizationStatusInjector {
  public static void setServerService(DigitizationStatusUseCase instance, WalletServerService serverService) {
    instance.serverService = serverService;
  }

  public static void setCardStore(DigitizationStatusUseCase instance, CardStore cardStore) {
    instance.cardStore = cardStore;
  }
}
