package com.garlaro.hce_wallet.ui.newcard.hce.registration;

import android.os.Bundle;

import com.garlaro.hce_wallet.state.storage.CardIdBundler;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.ui.base.BaseRxPresenter;
import com.garlaro.hce_wallet.use_cases.RegisterCardUseCase;
import com.garlaro.hce_wallet.use_cases.results.SyncResult;

import icepick.State;

import rx.b.e;

public class HCECardRegistrationPresenter extends BaseRxPresenter<HCECardRegistrationActivity> {

    @State(CardIdBundler.class) CardId mCardId;
    RegisterCardUseCase useCase;

    @Override
    protected void a(Bundle savedState) {
        super.a(savedState);

        // The task body reads mCardId when it runs, not when it is registered, so it sees whatever
        // setCardAndLoad stored last.
        a(0, new e() {
                    @Override
                    public Object call() {
                        useCase.setCardId(mCardId);
                        return useCase.execute();
                    }
                },
                new rx.b.c_2<HCECardRegistrationActivity, SyncResult>() {
                    @Override
                    public void a(HCECardRegistrationActivity activity, SyncResult result) {
                        // Both outcomes call b(0) with the same 0 used above before reaching the
                        // activity.
                        HCECardRegistrationPresenter.this.b(0);
                        activity.onRegistrationCompleted();
                    }
                },
                new rx.b.c_2<HCECardRegistrationActivity, Throwable>() {
                    @Override
                    public void a(HCECardRegistrationActivity activity, Throwable throwable) {
                        HCECardRegistrationPresenter.this.b(0);
                        // Session errors handled by the base presenter end here, so showError sees
                        // only the rest.
                        if (handleSessionError(throwable, activity)) {
                            return;
                        }

                        activity.showError(throwable);
                    }
                });
    }

    void setCardAndLoad(CardId cardId) {
        // Assigned before a(0) so the task reads this card rather than a value restored from saved
        // state.
        mCardId = cardId;
        a(0);
    }
}
