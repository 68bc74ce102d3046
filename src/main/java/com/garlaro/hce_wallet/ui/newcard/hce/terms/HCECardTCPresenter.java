/*
 * Records the user's approval of a card's terms through Nucleus restartable 0. setCardAndLoad
 * stores the id and starts it, the factory passes mCardId to RegisterUserApprovalUseCase and
 * returns its observable, and the first ReversalResult or error reaches the attached
 * HCECardTCActivity. mCardId is saved with Icepick, so the factory still has it after the
 * presenter is recreated.
 */
package com.garlaro.hce_wallet.ui.newcard.hce.terms;

import android.os.Bundle;

import com.garlaro.hce_wallet.state.storage.CardIdBundler;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.ui.base.BaseRxPresenter;
import com.garlaro.hce_wallet.use_cases.RegisterUserApprovalUseCase;
import com.garlaro.hce_wallet.use_cases.results.ReversalResult;

import icepick.State;

import rx.functions.Func0;

public class HCECardTCPresenter extends BaseRxPresenter<HCECardTCActivity> {

    RegisterUserApprovalUseCase useCase;
    @State(CardIdBundler.class) CardId mCardId;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The id 0 ties this factory to the start(0) and stop(0) calls below.
        restartableFirst(0, new Func0() {
                    @Override
                    public Object call() {
                        useCase.setCardId(mCardId);
                        return useCase.execute();
                    }
                },
                new rx.functions.Action2<HCECardTCActivity, ReversalResult>() {
                    @Override
                    public void call(HCECardTCActivity activity, ReversalResult result) {
                        // Stopped on success and on error alike, so the approval request is not
                        // restarted later.
                        HCECardTCPresenter.this.stop(0);
                        activity.onTermsAccepted();
                    }
                },
                new rx.functions.Action2<HCECardTCActivity, Throwable>() {
                    @Override
                    public void call(HCECardTCActivity activity, Throwable throwable) {
                        HCECardTCPresenter.this.stop(0);
                        // A session error that the base presenter handles skips the error dialog.
                        if (handleSessionError(throwable, activity)) {
                            return;
                        }

                        activity.showError(throwable);
                    }
                });
    }

    /**
     * Called from the next button; mCardId must be set before start(0), because the factory reads
     * it when it runs.
     */
    void setCardAndLoad(CardId cardId) {
        mCardId = cardId;
        start(0);
    }
}
