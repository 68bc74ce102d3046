package com.garlaro.hce_wallet.ui.pin;

import android.os.Bundle;

import com.garlaro.hce_wallet.ui.base.BaseRxPresenter;
import com.garlaro.hce_wallet.use_cases.ChangePinUseCase;
import com.garlaro.hce_wallet.use_cases.results.PaymentResult;

import icepick.State;

import rx.b.e;

/**
 * Runs the PIN change as restartable request 0. Its result and error callbacks are registered once
 * in onInit.
 */
public class ChangePINPresenter extends BaseRxPresenter<ChangePINActivity> {

    @State
    String mOldPin;
    @State
    String mPin;
    ChangePinUseCase changePinUseCase;

    @Override
    protected void onInit(Bundle savedState) {
        super.onInit(savedState);
        // The factory reads mOldPin and mPin only when the request runs, so both must be assigned
        // before startRequest(0).
        startRequest(0, new e() {
            public rx.c_2<PaymentResult> execute() {
                changePinUseCase.setPins(mOldPin, mPin);
                return changePinUseCase.changePin();
            }

            @Override
            public Object call() {
                return execute();
            }
        }, new rx.b.c_2<ChangePINActivity, PaymentResult>() {
            @Override
            public void a(ChangePINActivity view, PaymentResult paymentResult) {
                stopRequest(0);
                view.shouldRedirectToLogin();
            }
        }, new rx.b.c_2<ChangePINActivity, Throwable>() {
            @Override
            public void a(ChangePINActivity view, Throwable error) {
                // The request is stopped before the view is told, in both outcomes. Session errors
                // are left to handleSessionError and shown only if it declines them.
                stopRequest(0);

                if (!handleSessionError(error, view)) {
                    view.showChangeError(error);
                }
            }
        });
    }

    void changePin(String oldPin, String newPin) {
        this.mOldPin = oldPin;
        this.mPin = newPin;
        startRequest(0);
    }
}
