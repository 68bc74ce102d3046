/*
 * Runs the activation and platform check for HCEActivationCodeActivity as restartable requests,
 * delivering each first result or error to the activity. onCreate registers both factories;
 * startActivation, cancelActivation and checkPlatform only start or stop them by id. Each callback
 * stops its own request before notifying the activity, so a result is delivered once and a later
 * start runs a fresh request. The credentials are @State fields, so they are saved with the
 * presenter's state and a restarted activation reads the same values.
 */
package com.garlaro.hce_wallet.ui.newcard.hce.details;

import android.os.Bundle;

import com.garlaro.hce_wallet.ui.base.BaseRxPresenter;
import com.garlaro.hce_wallet.use_cases.ActivateWalletUseCase;
import com.garlaro.hce_wallet.use_cases.PlatformCheckUseCase;
import com.garlaro.hce_wallet.use_cases.results.CardSelection;
import com.garlaro.hce_wallet.use_cases.results.LockResult;

import icepick.State;

import rx.functions.Func0;
import rx.Observable;

public class HCEActivationCodePresenter extends BaseRxPresenter<HCEActivationCodeActivity> {

    PlatformCheckUseCase platformUseCase;
    ActivateWalletUseCase activationUseCase;

    /**
     * Ids keying the two restartables; start and stop must use the same ids registered in
     * onCreate.
     */
    private static final int REQUEST_PLATFORM_CHECK = 0;
    private static final int REQUEST_ACTIVATION = 1;

    @State String mUserId;
    @State String mActivationCode;

    @Override protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(REQUEST_ACTIVATION, new Func0<Observable<CardSelection>>() {
            @Override public Observable<CardSelection> call() {
                return activateWallet();
            }

            Observable<CardSelection> activateWallet() {
                // Reads the fields at call time, which is why startActivation sets them before
                // start.
                activationUseCase.setCredentials(mUserId, mActivationCode, false);
                return activationUseCase.execute();
            }
        },
                new rx.functions.Action2<HCEActivationCodeActivity, CardSelection>() {
                    @Override public void call(HCEActivationCodeActivity target, CardSelection cardSelection) {
                        // Stopping first keeps this result from being delivered again when the
                        // view reattaches.
                        stop(REQUEST_ACTIVATION);
                        target.updateToolbar();
                    }
                },
                new rx.functions.Action2<HCEActivationCodeActivity, Throwable>() {
                    @Override public void call(HCEActivationCodeActivity target, Throwable throwable) {
                        stop(REQUEST_ACTIVATION);
                        target.onActivationError(throwable);
                    }
                });

        restartableFirst(REQUEST_PLATFORM_CHECK, new Func0<Observable<LockResult>>() {
            @Override public Observable<LockResult> call() {
                return checkPlatformWithHce();
            }

            Observable<LockResult> checkPlatformWithHce() {
                // The check is told that HCE is required each time it runs.
                platformUseCase.setHceRequired(true);
                return platformUseCase.execute();
            }
        }, new rx.functions.Action2<HCEActivationCodeActivity, LockResult>() {
            @Override public void call(HCEActivationCodeActivity target, LockResult result) {
                stop(REQUEST_PLATFORM_CHECK);
                target.onCheckResult(result);
            }
        }, new rx.functions.Action2<HCEActivationCodeActivity, Throwable>() {
            @Override public void call(HCEActivationCodeActivity target, Throwable throwable) {
                stop(REQUEST_PLATFORM_CHECK);
                target.onPlatformError(throwable);
            }
        });
    }

    /**
     * Credentials must be set before start, because the request factory reads them.
     */
    void startActivation(String userId, String activationCode) {
        mUserId = userId;
        mActivationCode = activationCode;
        start(REQUEST_ACTIVATION);
    }

    /**
     * Used on timeout; stopping drops any activation result still pending for the activity.
     */
    void cancelActivation() {
        stop(REQUEST_ACTIVATION);
    }

    void checkPlatform() {
        start(REQUEST_PLATFORM_CHECK);
    }
}
