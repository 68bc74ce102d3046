package com.garlaro.hce_wallet.ui.pin;

import android.os.Bundle;

import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.ui.base.BaseRxPresenter;
import com.garlaro.hce_wallet.use_cases.LoginUseCase;
import com.garlaro.hce_wallet.use_cases.results.ToggleState;

import icepick.State;

import rx.b.e;

/**
 * Runs login as restartable request 0. It reads mPin, which is saved with the presenter state.
 */
public class LoginPresenter extends BaseRxPresenter<LoginActivity> {

    LoginUseCase loginUseCase;
    SessionManager walletState;
    @State
    String mPin;

    @Override
    protected void onInit(Bundle savedState) {
        super.onInit(savedState);
        startRequest(0, new e() {
            public rx.c_2<ToggleState> execute() {
                loginUseCase.setPin(mPin);
                return loginUseCase.loginAndSync();
            }

            @Override
            public Object call() {
                return execute();
            }
        }, new rx.b.c_2<LoginActivity, ToggleState>() {
            @Override
            public void a(LoginActivity view, ToggleState toggleState) {
                // The view handles the result before request 0 is stopped.
                view.handleLoginResult(toggleState);
                stopRequest(0);
            }
        }, new rx.b.c_2<LoginActivity, Throwable>() {
            @Override
            public void a(LoginActivity view, Throwable error) {
                // On any error the session is cleared before the view shows it.
                walletState.clearSession();
                view.showError(error);
                stopRequest(0);
            }
        });
    }

    /**
     * mPin must be set before startRequest(0), because the factory reads it when the request runs.
     */
    public void login(String pin) {
        this.mPin = pin;
        startRequest(0);
    }
}
