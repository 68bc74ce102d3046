/*
 * Static setters that fill the send-OTP and verify-OTP use case fields, which
 * OTPCardAuthorizationPresenter's two request factories call.
 */
package com.garlaro.hce_wallet.ui.newcard.physical.authorization;

import com.garlaro.hce_wallet.use_cases.SendOtpUseCase;
import com.garlaro.hce_wallet.use_cases.VerifyOtpUseCase;

public final class OTPCardAuthorizationPresenterInjector {
  public static void setAuthorizeUseCase(OTPCardAuthorizationPresenter object, SendOtpUseCase arg) {
    object.authorizeUseCase = arg;
  }

  public static void setConfirmUseCase(OTPCardAuthorizationPresenter object, VerifyOtpUseCase arg) {
    object.confirmOtpUseCase = arg;
  }
}
