/*
 * Holds the card details entered on the add-physical-card screen and runs the digitization request
 * for them. submitCardDetails stores the four values in @State fields and starts the ADD_CARD
 * restartable. Its factory configures the injected use case from those fields and returns the use
 * case's Observable, and the first result or error is delivered to the attached activity.
 * addCardUseCase must be set before a request starts.
 */
package com.garlaro.hce_wallet.ui.newcard.physical.details;

import android.os.Bundle;

import com.garlaro.hce_wallet.ui.base.BaseRxPresenter;
import com.garlaro.hce_wallet.use_cases.DigitizeCardUseCase;
import com.garlaro.hce_wallet.use_cases.results.StatusResult;

import icepick.State;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class AddPhysicalCardDetailsPresenter extends BaseRxPresenter<AddPhysicalCardDetailsActivity> {

    DigitizeCardUseCase addCardUseCase;

    @State String mPAN;
    @State int mExpirationMonth;
    @State int mExpirationYear;
    @State String mSecurityCode;

    /**
     * This id links the restartableFirst registration to its start and stop calls.
     */
    private static final int ADD_CARD = 1;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Registers the restartable request that adds the card
        restartableFirst(ADD_CARD, new Func0<Observable<StatusResult>>() {
            @Override
            public Observable<StatusResult> call() {
                // The fields are read when the request runs, not when it is registered, so a
                // restarted request uses the values held at that moment, including values put back
                // from saved state.
                addCardUseCase.configure(mPAN, mExpirationMonth, mExpirationYear, mSecurityCode);
                return addCardUseCase.execute();
            }
        }, new Action2<AddPhysicalCardDetailsActivity, StatusResult>() {
            @Override
            public void call(AddPhysicalCardDetailsActivity activity, StatusResult configResult) {
                // Stopping the restartable after delivery keeps it from running again when the
                // presenter is recreated.
                stop(ADD_CARD);
                activity.onCardAdded();
            }
        }, new Action2<AddPhysicalCardDetailsActivity, Throwable>() {
            @Override
            public void call(AddPhysicalCardDetailsActivity activity, Throwable error) {
                stop(ADD_CARD);
                // When handleSessionError returns false, the activity shows the error itself.
                if (!handleSessionError(error, activity)) {
                    activity.showError(error);
                }
            }
        });
    }

    void submitCardDetails(String pan, int expirationMonth, int expirationYear, String securityCode) {
        this.mPAN = pan;
        this.mExpirationMonth = expirationMonth;
        this.mExpirationYear = expirationYear;
        this.mSecurityCode = securityCode;
        start(ADD_CARD);
    }
}
