/*
 * Assigns the cancel and approval use cases to the presenter's package-private fields, and both
 * must be set before cancelCard or approveTerms starts a request because the request factories
 * call them.
 */
package com.garlaro.hce_wallet.ui.newcard.physical.terms;

import com.garlaro.hce_wallet.use_cases.RegisterTCApprovalUseCase;
import com.garlaro.hce_wallet.use_cases.CancelDigitizationUseCase;

public final class PhysicalCardTCPresenterInjector {
  @SuppressWarnings("all")
  public static void injectCancelCardUseCase(PhysicalCardTCPresenter target,
      CancelDigitizationUseCase object) {
    target.cancelCardUseCase = object;
  }

  @SuppressWarnings("all")
  public static void injectApproveTermsUseCase(PhysicalCardTCPresenter target, RegisterTCApprovalUseCase object) {
    target.approveTermsUseCase = object;
  }
}
