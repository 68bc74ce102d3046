/*
 * Puts the LoadCardsState into WalletPresenter.useCase, which restartable 0 reads each time it
 * runs.
 */
package com.garlaro.hce_wallet.ui.main;

import com.garlaro.hce_wallet.use_cases.LoadCardsState;

public final class WalletPresenterInjector {
  public static void setUseCase(WalletPresenter instance, LoadCardsState useCase) {
    instance.useCase = useCase;
  }
}
