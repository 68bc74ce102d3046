/*
 * Static setter that gives HCECardRegistrationPresenter its RegisterCardUseCase by writing the
 * package-private useCase field.
 */
package com.garlaro.hce_wallet.ui.newcard.hce.registration;

import com.garlaro.hce_wallet.use_cases.RegisterCardUseCase;

public final class HCECardRegistrationPresenterFieldSetter {
  public static void setRegistrationUseCase(HCECardRegistrationPresenter target,
      RegisterCardUseCase value) {
    target.useCase = value;
  }
}
