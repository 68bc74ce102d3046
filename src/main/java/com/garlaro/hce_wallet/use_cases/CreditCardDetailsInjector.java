/*
 * Writes the server service into a CreditCardDetailsUseCase's package-visible field after the
 * factory constructs it.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.wsapi.WalletServerService;

public final class CreditCardDetailsInjector {
  public static void setServerService(CreditCardDetailsUseCase instance, WalletServerService serverService) {
    instance.serverService = serverService;
  }
}
