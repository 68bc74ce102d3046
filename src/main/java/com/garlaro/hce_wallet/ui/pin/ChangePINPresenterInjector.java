/*
 * Gives a ChangePINPresenter its ChangePinUseCase by writing the presenter's field directly, with
 * no null check.
 */
package com.garlaro.hce_wallet.ui.pin;

import com.garlaro.hce_wallet.use_cases.ChangePinUseCase;

public final class ChangePINPresenterInjector {
    public static void injectChangePinUseCase(ChangePINPresenter target, ChangePinUseCase changePinUseCase) {
        target.changePinUseCase = changePinUseCase;
    }
}
