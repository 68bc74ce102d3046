/*
 * Static setters that fill a CallCenterCardAuthorizationPresenter's package-visible fields:
 * setCardUseCase stores the cancel-digitization use case in cancelUseCase, and setAuthUseCase
 * stores the status use case in authUseCase.
 */
package com.garlaro.hce_wallet.ui.newcard.physical.authorization;

import com.garlaro.hce_wallet.use_cases.CancelDigitizationUseCase;
import com.garlaro.hce_wallet.use_cases.DigitizationStatusUseCase;

public final class CallCenterCardAuthorizationPresenterInjector {
  public static void setCardUseCase(CallCenterCardAuthorizationPresenter object, CancelDigitizationUseCase arg) {
    object.cancelUseCase = arg;
  }

  public static void setAuthUseCase(CallCenterCardAuthorizationPresenter object, DigitizationStatusUseCase arg) {
    object.authUseCase = arg;
  }
}
