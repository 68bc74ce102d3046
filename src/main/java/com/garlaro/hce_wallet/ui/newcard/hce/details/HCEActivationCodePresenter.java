package com.garlaro.hce_wallet.ui.newcard.hce.details;

import android.os.Bundle;

import com.garlaro.hce_wallet.ui.base.BaseRxPresenter;
import com.garlaro.hce_wallet.use_cases.ActivateWalletUseCase;
import com.garlaro.hce_wallet.use_cases.PlatformCheckUseCase;
import com.garlaro.hce_wallet.use_cases.results.CardSelection;
import com.garlaro.hce_wallet.use_cases.results.LockResult;

import icepick.State;

import rx.b.e;
import rx.c_2;

/**
 * Runs two registered requests: the platform check and the wallet activation.
 */
public class HCEActivationCodePresenter extends BaseRxPresenter<HCEActivationCodeActivity> {

    PlatformCheckUseCase platformUseCase;
    ActivateWalletUseCase activationUseCase;

    private static final int REQUEST_PLATFORM_CHECK = 0;
    private static final int REQUEST_ACTIVATION = 1;

    /**
     * Saved and restored with presenter state. The activation factory reads them when it runs, not
     * when it is registered.
     */
    @State String mUserId;
    @State String mActivationCode;

    @Override protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        registerRequest(REQUEST_ACTIVATION, new e<c_2<?>>() {
            @Override public c_2<CardSelection> call() {
                return activateWallet();
            }

            c_2<CardSelection> activateWallet() {
                // Reads the fields at call time, which is why startActivation sets them before
                // startRequest.
                activationUseCase.setCredentials(mUserId, mActivationCode, false);
                return activationUseCase.getCardSelection();
            }
        },
                new rx.b.c_2<HCEActivationCodeActivity, CardSelection>() {
                    @Override public void a(HCEActivationCodeActivity target, CardSelection cardSelection) {
                        // Each result and error callback stops its request before notifying the
                        // view.
                        stopRequest(REQUEST_ACTIVATION);
                        target.updateToolbar();
                    }
                },
                new rx.b.c_2<HCEActivationCodeActivity, Throwable>() {
                    @Override public void a(HCEActivationCodeActivity target, Throwable throwable) {
                        stopRequest(REQUEST_ACTIVATION);
                        target.onActivationError(throwable);
                    }
                });

        registerRequest(REQUEST_PLATFORM_CHECK, new e<c_2<?>>() {
            @Override public c_2<LockResult> call() {
                return checkPlatformWithHce();
            }

            c_2<LockResult> checkPlatformWithHce() {
                // This platform check requires HCE support.
                platformUseCase.setHceRequired(true);
                return platformUseCase.check().a();
            }
        }, new rx.b.c_2<HCEActivationCodeActivity, LockResult>() {
            @Override public void a(HCEActivationCodeActivity target, LockResult result) {
                stopRequest(REQUEST_PLATFORM_CHECK);
                target.onCheckResult(result);
            }
        }, new rx.b.c_2<HCEActivationCodeActivity, Throwable>() {
            @Override public void a(HCEActivationCodeActivity target, Throwable throwable) {
                stopRequest(REQUEST_PLATFORM_CHECK);
                target.onPlatformError(throwable);
            }
        });
    }

    /**
     * Credentials must be set before startRequest, because the request factory reads them.
     */
    void startActivation(String userId, String activationCode) {
        mUserId = userId;
        mActivationCode = activationCode;
        startRequest(REQUEST_ACTIVATION);
    }

    /**
     * Called on timeout by the activity.
     */
    void cancelActivation() {
        stopRequest(REQUEST_ACTIVATION);
    }

    void checkPlatform() {
        startRequest(REQUEST_PLATFORM_CHECK);
    }
}
