/*
 * Static setters that assign the activation and platform-check use cases to
 * HCEActivationCodePresenter's package-private fields, so code outside the class can supply them;
 * a later call replaces the earlier value.
 */
package com.garlaro.hce_wallet.ui.newcard.hce.details;

import com.garlaro.hce_wallet.use_cases.ActivateWalletUseCase;
import com.garlaro.hce_wallet.use_cases.PlatformCheckUseCase;

public final class HCEActivationCodePresenterFieldSetter {
  public static void setActivationUseCase(HCEActivationCodePresenter target, ActivateWalletUseCase value) {
    target.activationUseCase = value;
  }

  public static void setPlatformUseCase(HCEActivationCodePresenter target, PlatformCheckUseCase value) {
    target.platformUseCase = value;
  }
}
