/*
 * Supplies InfoPresenter with the AppInfoUseCase its load request runs, by writing the useCase
 * field directly.
 */
package com.garlaro.hce_wallet.ui.settings;

import com.garlaro.hce_wallet.use_cases.AppInfoUseCase;

public final class InfoPresenterInjector {
    public static void injectUseCase(InfoPresenter instance, AppInfoUseCase useCase) {
        instance.useCase = useCase;
    }
}
