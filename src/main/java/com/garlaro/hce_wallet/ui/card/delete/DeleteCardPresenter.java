/*
 * Runs card deletion on the screen's request and reports the outcome back to DeleteCardActivity.
 * deleteCard stores the id and PIN in fields and starts restartable 0, whose factory reads those
 * fields to configure and execute DeleteCardUseCase. The restartable is stopped on the first
 * result or on an error. Success redirects the view to login. Errors go first to
 * handleSessionError and, if not handled there, to onRemoveCardError.
 */
package com.garlaro.hce_wallet.ui.card.delete;

import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.state.storage.CardIdBundler;
import com.garlaro.hce_wallet.ui.base.BaseRxPresenter;
import com.garlaro.hce_wallet.use_cases.DeleteCardUseCase;

import icepick.State;

import rx.functions.Func0;
import rx.Observable;

public class DeleteCardPresenter extends BaseRxPresenter<DeleteCardActivity> {

    /**
     * Set by DeleteCardPresenterInjector, and it must be present before deleteCard starts the
     * restartable.
     */
    DeleteCardUseCase deleteCardUseCase;

    @State(CardIdBundler.class) CardId mCardId;
    String pin;

    public DeleteCardPresenter() {
        // Restartable 0 deletes the card with the stored id and PIN
        restartableFirst(0, new Func0<Observable<Void>>() {
                    @Override
                    public Observable<Void> call() {
                        return createObservable();
                    }

                    public Observable<Void> createObservable() {
                        // The fields are read when the factory runs, so deleteCard must assign
                        // them before start(0).
                        return deleteCardUseCase.configure(mCardId, pin).execute();
                    }
                }, new rx.functions.Action2<DeleteCardActivity, Void>() {
                    @Override
                    public void call(DeleteCardActivity instance, Void record){
                        // Stopping clears the restartable's started state, so the deletion is not
                        // run again when the presenter is restored.
                        stop(0);
                        instance.shouldRedirectToLogin();
                    }
                },
                new rx.functions.Action2<DeleteCardActivity, Throwable>() {
                    @Override
                    public void call(DeleteCardActivity instance, Throwable throwable) {
                        stop(0);
                        // A true result means the session error was already dealt with, so no
                        // removal error reaches the view.
                        if (handleSessionError(throwable, instance)) {
                            return;
                        }
                        instance.onRemoveCardError(throwable);
                    }
                }
        );
    }

    void deleteCard(CardId cardId, String pin) {
        this.mCardId = cardId;
        this.pin = pin;
        // Starts the restartable registered in the constructor, using the values just stored.
        start(0);
    }
}
