/*
 * Assigns the digitization use case to the presenter's package-private field, which must happen
 * before submitCardDetails starts a request because the request factory calls it.
 */
package com.garlaro.hce_wallet.ui.newcard.physical.details;

import com.garlaro.hce_wallet.use_cases.DigitizeCardUseCase;

public final class AddPhysicalCardDetailsPresenterInjector {
  @SuppressWarnings("all")
  public static void injectAddCardUseCase(AddPhysicalCardDetailsPresenter target,
      DigitizeCardUseCase object) {
    target.addCardUseCase = object;
  }
}
