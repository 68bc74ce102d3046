/*
 * Runs the terms screen's two requests: cancelling the card and approving its terms. cancelCard
 * and approveTerms store the correlation id in a @State field and start the matching restartable.
 * Each factory passes that field to its use case, and the first result or error goes to the
 * attached PhysicalCardTCActivity. Both requests read the same mCorrelationId field, and both use
 * cases must be injected before either request starts.
 */
package com.garlaro.hce_wallet.ui.newcard.physical.terms;

import android.os.Bundle;

import com.garlaro.hce_wallet.ui.base.BaseRxPresenter;
import com.garlaro.hce_wallet.use_cases.RegisterTCApprovalUseCase;
import com.garlaro.hce_wallet.use_cases.CancelDigitizationUseCase;
import com.garlaro.hce_wallet.use_cases.results.ConfigResult;
import com.garlaro.hce_wallet.use_cases.results.DeletionResult;

import icepick.State;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class PhysicalCardTCPresenter extends BaseRxPresenter<PhysicalCardTCActivity> {

    CancelDigitizationUseCase cancelCardUseCase;
    RegisterTCApprovalUseCase approveTermsUseCase;

    @State String mCorrelationId;

    /**
     * These ids link each restartableFirst registration to its start and stop calls, so the two
     * values must differ.
     */
    private static final int APPROVE_TERMS = 1;
    private static final int CANCEL_CARD = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers the restartable request that cancels the card
        restartableFirst(CANCEL_CARD, new Func0<Observable<DeletionResult>>() {
            @Override
            public Observable<DeletionResult> call() {
                // The id is read when the request runs, so a restarted request uses the value put
                // back from saved state.
                cancelCardUseCase.setTokenId(mCorrelationId);
                return cancelCardUseCase.execute();
            }
        }, new Action2<PhysicalCardTCActivity, DeletionResult>() {
            @Override
            public void call(PhysicalCardTCActivity activity, DeletionResult deletionResult) {
                // Stopped after delivery so the cancel does not run again if the presenter is
                // recreated.
                stop(CANCEL_CARD);
                activity.updateToolbar();
            }
        }, new Action2<PhysicalCardTCActivity, Throwable>() {
            @Override
            public void call(PhysicalCardTCActivity activity, Throwable error) {
                stop(CANCEL_CARD);
                // When handleSessionError returns false, the activity shows the cancel error
                // dialog.
                if (!handleSessionError(error, activity)) {
                    activity.showCancelError(error);
                }
            }
        });

        // Registers the restartable request that approves the terms
        restartableFirst(APPROVE_TERMS, new Func0<Observable<ConfigResult>>() {
            @Override
            public Observable<ConfigResult> call() {
                approveTermsUseCase.setCorrelationId(mCorrelationId);
                return approveTermsUseCase.execute();
            }
        }, new Action2<PhysicalCardTCActivity, ConfigResult>() {
            @Override
            public void call(PhysicalCardTCActivity activity, ConfigResult configResult) {
                stop(APPROVE_TERMS);
                // A successful approval sends the user on to the wallet screen.
                activity.shouldRedirectToLogin();
            }
        }, new Action2<PhysicalCardTCActivity, Throwable>() {
            @Override
            public void call(PhysicalCardTCActivity activity, Throwable error) {
                stop(APPROVE_TERMS);
                if (!handleSessionError(error, activity)) {
                    activity.showApprovalError(error);
                }
            }
        });
    }

    void cancelCard(String correlationId) {
        this.mCorrelationId = correlationId;
        start(CANCEL_CARD);
    }

    void approveTerms(String correlationId) {
        this.mCorrelationId = correlationId;
        start(APPROVE_TERMS);
    }
}
