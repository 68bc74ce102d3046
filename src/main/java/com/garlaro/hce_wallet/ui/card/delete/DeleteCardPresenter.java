package com.garlaro.hce_wallet.ui.card.delete;

import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.state.storage.CardIdBundler;
import com.garlaro.hce_wallet.ui.base.BaseRxPresenter;
import com.garlaro.hce_wallet.use_cases.DeleteCardUseCase;

import icepick.State;

import rx.b.e;
import rx.c_2;

public class DeleteCardPresenter extends BaseRxPresenter<DeleteCardActivity> {

    DeleteCardUseCase deleteCardUseCase;

    /**
     * mCardId survives in saved state, but pin does not. After recreation pin stays null until
     * deleteCard sets it again.
     */
    @State(CardIdBundler.class) CardId mCardId;
    String pin;

    public DeleteCardPresenter() {
        // Restartable 0 deletes the card with the stored id and PIN
        a(0, new e<c_2<Void>>() {
                    @Override
                    public c_2<Void> call() {
                        return createObservable();
                    }

                    public c_2<Void> createObservable() {
                        return deleteCardUseCase.configure(mCardId, pin).execute();
                    }
                }, new rx.b.c_2<DeleteCardActivity, Void>() {
                    @Override
                    public void a(DeleteCardActivity instance, Void record){
                        b(0);
                        instance.shouldRedirectToLogin();
                    }
                },
                new rx.b.c_2<DeleteCardActivity, Throwable>() {
                    @Override
                    public void a(DeleteCardActivity instance, Throwable throwable) {
                        b(0);
                        // Session errors stop here. Only other failures reach the screen's error
                        // handler.
                        if (handleSessionError(throwable, instance)) {
                            return;
                        }
                        instance.onRemoveCardError(throwable);
                    }
                }
        );
    }

    /**
     * Both fields must be set before a(0), because createObservable reads them.
     */
    void deleteCard(CardId cardId, String pin) {
        this.mCardId = cardId;
        this.pin = pin;
        a(0);
    }
}
