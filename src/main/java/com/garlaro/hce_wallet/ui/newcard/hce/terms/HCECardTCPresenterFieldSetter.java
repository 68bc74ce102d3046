/*
 * Static setter that supplies HCECardTCPresenter's RegisterUserApprovalUseCase by writing the
 * package-private useCase field.
 */
package com.garlaro.hce_wallet.ui.newcard.hce.terms;

import com.garlaro.hce_wallet.use_cases.RegisterUserApprovalUseCase;

public final class HCECardTCPresenterFieldSetter {
  public static void setTermsUseCase(HCECardTCPresenter target,
      RegisterUserApprovalUseCase value) {
    target.useCase = value;
  }
}
