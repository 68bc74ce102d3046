/*
 * Runs wallet deactivation for SettingsActivity. onCreate registers request REQUEST_DEACTIVATE
 * with restartableFirst; its factory calls DeleteWalletUseCase.execute. reload starts the request.
 * On success the activity refreshes its toolbar; on failure the error goes to handleSessionError
 * first.
 */
package com.garlaro.hce_wallet.ui.settings;

import android.os.Bundle;

import com.garlaro.hce_wallet.ui.base.BaseRxPresenter;
import com.garlaro.hce_wallet.use_cases.DeleteWalletUseCase;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class SettingsPresenter extends BaseRxPresenter<SettingsActivity> {

    /**
     * Set by SettingsPresenterInjector; it must be non-null before reload starts the request.
     */
    DeleteWalletUseCase useCase;

    private static final int REQUEST_DEACTIVATE = 0;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(REQUEST_DEACTIVATE,
            new Func0<Observable<Void>>() {
                @Override
                public Observable<Void> call() {
                    return useCase.execute();
                }
            },
            new Action2<SettingsActivity, Void>() {
                @Override
                public void call(SettingsActivity target, Void savedState) {
                    // The request is stopped in both callbacks before the view is touched, so
                    // deactivating again needs another reload.
                    stop(REQUEST_DEACTIVATE);
                    target.updateToolbar();
                }
            },
            new Action2<SettingsActivity, Throwable>() {
                @Override
                public void call(SettingsActivity target, Throwable savedState) {
                    stop(REQUEST_DEACTIVATE);
                    // A true result means the session error was already dealt with, so the generic
                    // deactivation error is skipped; any other error reaches showDeactivateError.
                    if (handleSessionError(savedState, target)) {
                        return;
                    }
                    target.showDeactivateError(savedState);
                }
            }
        );
    }

    void reload() {
        start(REQUEST_DEACTIVATE);
    }
}
