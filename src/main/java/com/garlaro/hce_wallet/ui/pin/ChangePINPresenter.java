package com.garlaro.hce_wallet.ui.pin;

import android.os.Bundle;

import com.garlaro.hce_wallet.ui.base.BaseRxPresenter;
import com.garlaro.hce_wallet.use_cases.ChangePinUseCase;
import com.garlaro.hce_wallet.use_cases.results.PaymentResult;

import icepick.State;

import rx.functions.Func0;

/**
 * Runs the PIN change as restartable request 0. Its result and error callbacks are registered once
 * in onCreate, and both clear the PINs, so they are saved with the presenter state only while the
 * request runs.
 */
public class ChangePINPresenter extends BaseRxPresenter<ChangePINActivity> {

    @State
    String mOldPin;
    @State
    String mPin;
    ChangePinUseCase changePinUseCase;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The factory reads mOldPin and mPin only when the request runs, so both must be assigned
        // before start(0).
        restartableFirst(0, new Func0() {
            public rx.Observable<PaymentResult> execute() {
                changePinUseCase.setPins(mOldPin, mPin);
                return changePinUseCase.execute();
            }

            @Override
            public Object call() {
                return execute();
            }
        }, new rx.functions.Action2<ChangePINActivity, PaymentResult>() {
            @Override
            public void call(ChangePINActivity view, PaymentResult paymentResult) {
                mOldPin = mPin = null;
                stop(0);
                view.shouldRedirectToLogin();
            }
        }, new rx.functions.Action2<ChangePINActivity, Throwable>() {
            @Override
            public void call(ChangePINActivity view, Throwable error) {
                // The request is stopped before the view is told, in both outcomes. Session errors
                // are left to handleSessionError and shown only if it declines them.
                mOldPin = mPin = null;
                stop(0);

                if (!handleSessionError(error, view)) {
                    view.showChangeError(error);
                }
            }
        });
    }

    void changePin(String oldPin, String newPin) {
        this.mOldPin = oldPin;
        this.mPin = newPin;
        start(0);
    }
}
