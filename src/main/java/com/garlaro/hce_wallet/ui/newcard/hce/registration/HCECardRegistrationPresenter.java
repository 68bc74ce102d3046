/*
 * Runs card registration through Nucleus restartable 0. setCardAndLoad records the card id and
 * starts it, the factory hands that id to RegisterCardUseCase and returns its observable, and the
 * first result or error is delivered to the attached activity. mCardId is kept in saved state, so
 * the factory still has the id if the presenter is recreated.
 */
package com.garlaro.hce_wallet.ui.newcard.hce.registration;

import android.os.Bundle;

import com.garlaro.hce_wallet.state.storage.CardIdBundler;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.ui.base.BaseRxPresenter;
import com.garlaro.hce_wallet.use_cases.RegisterCardUseCase;
import com.garlaro.hce_wallet.use_cases.results.SyncResult;

import icepick.State;

import rx.functions.Func0;

public class HCECardRegistrationPresenter extends BaseRxPresenter<HCECardRegistrationActivity> {

    @State(CardIdBundler.class) CardId mCardId;
    RegisterCardUseCase useCase;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // restartableFirst takes only the first emitted item and delivers it once a view is
        // attached.
        restartableFirst(0, new Func0() {
                    @Override
                    public Object call() {
                        useCase.setCardId(mCardId);
                        return useCase.execute();
                    }
                },
                new rx.functions.Action2<HCECardRegistrationActivity, SyncResult>() {
                    @Override
                    public void call(HCECardRegistrationActivity activity, SyncResult result) {
                        // Stopping the restartable on either outcome keeps it from being restarted
                        // when the presenter is restored.
                        HCECardRegistrationPresenter.this.stop(0);
                        activity.onRegistrationCompleted();
                    }
                },
                new rx.functions.Action2<HCECardRegistrationActivity, Throwable>() {
                    @Override
                    public void call(HCECardRegistrationActivity activity, Throwable throwable) {
                        HCECardRegistrationPresenter.this.stop(0);
                        // A session error that the base presenter handles ends here, without the
                        // error panel.
                        if (handleSessionError(throwable, activity)) {
                            return;
                        }

                        activity.showError(throwable);
                    }
                });
    }

    /**
     * mCardId is overwritten before start(0), so the factory reads the new id; a retry with the
     * same id reruns the use case.
     */
    void setCardAndLoad(CardId cardId) {
        mCardId = cardId;
        start(0);
    }
}
