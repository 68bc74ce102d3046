package com.garlaro.hce_wallet.ui.pin;

import android.os.Bundle;

import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.ui.base.BaseRxPresenter;
import com.garlaro.hce_wallet.use_cases.LoginUseCase;
import com.garlaro.hce_wallet.use_cases.results.ToggleState;

import icepick.State;

import rx.functions.Func0;

/**
 * Runs login as restartable request 0. It reads mPin, which is saved with the presenter state until
 * the request ends.
 */
public class LoginPresenter extends BaseRxPresenter<LoginActivity> {

    LoginUseCase loginUseCase;
    SessionManager walletState;
    @State
    String mPin;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(0, new Func0() {
            public rx.Observable<ToggleState> execute() {
                loginUseCase.setPin(mPin);
                return loginUseCase.execute();
            }

            @Override
            public Object call() {
                return execute();
            }
        }, new rx.functions.Action2<LoginActivity, ToggleState>() {
            @Override
            public void call(LoginActivity view, ToggleState toggleState) {
                // The view handles the result before request 0 is stopped.
                mPin = null;
                view.handleLoginResult(toggleState);
                stop(0);
            }
        }, new rx.functions.Action2<LoginActivity, Throwable>() {
            @Override
            public void call(LoginActivity view, Throwable error) {
                // On any error the session is cleared before the view shows it.
                mPin = null;
                walletState.clearSession();
                view.showError(error);
                stop(0);
            }
        });
    }

    /**
     * mPin must be set before start(0), because the factory reads it when the request runs.
     */
    public void login(String pin) {
        this.mPin = pin;
        start(0);
    }
}
