/*
 * Runs the two background requests behind the call-center screen: an authorization status check
 * (restartable 1) and a digitization cancellation (restartable 2), both keyed by the card's
 * correlation id. The activity calls startAuth or cancel, which store the id in mCorrelationId and
 * start the matching restartable. The factories read that field when they run, and the outcome
 * reaches the activity through onAuthResult, onAuthError, updateToolbar or onCancelError. Icepick
 * keeps mCorrelationId across state saves, and busy keeps at most one status check in flight.
 */
package com.garlaro.hce_wallet.ui.newcard.physical.authorization;

import android.os.Bundle;

import com.garlaro.hce_wallet.ui.base.BaseRxPresenter;
import com.garlaro.hce_wallet.use_cases.CancelDigitizationUseCase;
import com.garlaro.hce_wallet.use_cases.DigitizationStatusUseCase;
import com.garlaro.hce_wallet.use_cases.results.DeletionResult;
import com.garlaro.hce_wallet.use_cases.results.OperationResult;

import icepick.State;

import rx.functions.Func0;

public class CallCenterCardAuthorizationPresenter extends BaseRxPresenter<CallCenterCardAuthorizationActivity> {

    @State String mCorrelationId;

    CancelDigitizationUseCase cancelUseCase;
    DigitizationStatusUseCase authUseCase;

    /**
     * True from startAuth until either status callback finishes; repeated polls from the activity
     * are dropped in the meantime.
     */
    private boolean busy = false;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // 2: cancel digitization
        restartableFirst(2, new Func0() {
                    @Override
                    public Object call() {
                        return cancelDigitization();
                    }
                },
                new rx.functions.Action2<CallCenterCardAuthorizationActivity, DeletionResult>() {
                    @Override
                    public void call(CallCenterCardAuthorizationActivity callCenterCardAuthorizationActivity, DeletionResult authResult) {
                        // The restartable is stopped before the view is notified of the successful
                        // cancellation.
                        stop(2);
                        callCenterCardAuthorizationActivity.updateToolbar();
                    }
                },
                new rx.functions.Action2<CallCenterCardAuthorizationActivity, Throwable>() {
                    @Override
                    public void call(CallCenterCardAuthorizationActivity callCenterCardAuthorizationActivity, Throwable e) {
                        stop(2);
                        // When handleSessionError reports true, onCancelError is skipped.
                        if (handleSessionError(e, callCenterCardAuthorizationActivity)) {
                            return;
                        }
                        callCenterCardAuthorizationActivity.onCancelError(e);
                    }
                });

        // 1: authorization status check
        restartableFirst(1, new Func0() {
                    @Override
                    public Object call() {
                        return fetchStatus();
                    }
                },
                new rx.functions.Action2<CallCenterCardAuthorizationActivity, OperationResult>() {
                    @Override
                    public void call(CallCenterCardAuthorizationActivity callCenterCardAuthorizationActivity, OperationResult authResult) {
                        stop(1);
                        callCenterCardAuthorizationActivity.onAuthResult(authResult);
                        // Cleared only after the activity has reacted, so the next startAuth,
                        // normally from the retry posted 10 or 20 seconds later, is accepted.
                        busy = false;
                    }
                },
                new rx.functions.Action2<CallCenterCardAuthorizationActivity, Throwable>() {
                    @Override
                    public void call(CallCenterCardAuthorizationActivity callCenterCardAuthorizationActivity, Throwable e) {
                        stop(1);
                        if (handleSessionError(e, callCenterCardAuthorizationActivity)) {
                            // busy must also be reset on this early return, or every later
                            // startAuth would be ignored.
                            busy = false;
                            return;
                        }
                        callCenterCardAuthorizationActivity.onAuthError(e);
                        busy = false;
                    }
                });
    }

    /**
     * Invoked when restartable 1 runs, so it uses whatever id startAuth stored last.
     */
    rx.Observable<OperationResult> fetchStatus() {
        authUseCase.setDigitizationId(mCorrelationId);
        return authUseCase.execute();
    }

    rx.Observable<DeletionResult> cancelDigitization() {
        cancelUseCase.setTokenId(mCorrelationId);
        return cancelUseCase.execute();
    }

    void cancel(String correlationId) {
        // Set before start(2) because cancelDigitization reads the field instead of taking a
        // parameter. It is not guarded by busy, so it can run while a status check is pending.
        this.mCorrelationId = correlationId;
        start(2);
    }

    void startAuth(String correlationId) {
        if (busy) {
            return;
        }
        busy = true;
        mCorrelationId = correlationId;
        start(1);
    }

}
