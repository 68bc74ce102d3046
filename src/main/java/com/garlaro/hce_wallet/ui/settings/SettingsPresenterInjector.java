/*
 * Supplies SettingsPresenter with the DeleteWalletUseCase its deactivate request runs, by writing
 * the useCase field directly.
 */
package com.garlaro.hce_wallet.ui.settings;

import com.garlaro.hce_wallet.use_cases.DeleteWalletUseCase;

public final class SettingsPresenterInjector {
    public static void injectUseCase(SettingsPresenter instance, DeleteWalletUseCase useCase) {
        instance.useCase = useCase;
    }
}
