/*
 * Gives a LoginPresenter its LoginUseCase and SessionManager by writing its two fields directly.
 * There are no null checks and no required order between the two calls.
 */
package com.garlaro.hce_wallet.ui.pin;

import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.use_cases.LoginUseCase;

public final class LoginPresenterInjector {
    public static void injectLoginUseCase(LoginPresenter target, LoginUseCase loginUseCase) {
        target.loginUseCase = loginUseCase;
    }

    public static void injectWalletState(LoginPresenter target, SessionManager walletState) {
        target.walletState = walletState;
    }
}
