/*
 * Puts the PlatformCheckUseCase into NewCardTypePresenter.useCase, which restartable 0 configures
 * and executes on every run.
 */
package com.garlaro.hce_wallet.ui.newcard;

import com.garlaro.hce_wallet.use_cases.PlatformCheckUseCase;

public final class NewCardTypePresenterInjector {
  public static void setUseCase(NewCardTypePresenter instance, PlatformCheckUseCase useCase) {
    instance.useCase = useCase;
  }
}
