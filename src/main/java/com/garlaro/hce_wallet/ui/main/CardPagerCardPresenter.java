/*
 * Runs the card page's two background loads through Nucleus restartables: the card details and the
 * balance for the current card id. loadCard and loadBalance store the id and start the matching
 * request. Each result or error is delivered to the attached fragment after the request is
 * stopped, so it is not delivered again. The id is a saved state field, so a request restarted
 * after recreation reuses it.
 */
package com.garlaro.hce_wallet.ui.main;

import android.os.Bundle;

import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.state.stored.model.StringPair;
import com.garlaro.hce_wallet.state.storage.CardIdBundler;
import com.garlaro.hce_wallet.ui.base.AuthorizedCallbacks;
import com.garlaro.hce_wallet.ui.base.BaseRxPresenter;
import com.garlaro.hce_wallet.use_cases.CardDetailsUseCase;
import com.garlaro.hce_wallet.use_cases.GetBalanceUseCase;
import com.garlaro.hce_wallet.use_cases.results.CardState;
import com.garlaro.hce_wallet.utils.Logger;

import icepick.State;
import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

/**
 * Id 0 serves the card and id 1 the balance; every restartableFirst, start and stop call here must use the id
 * that matches its request.
 */
public class CardPagerCardPresenter extends BaseRxPresenter<CardPagerCardFragment> {

    /**
     * Saved and restored with CardIdBundler. Both request factories read it when they run, so it
     * must be set before start.
     */
    @State(CardIdBundler.class)
    CardId mCardId;

    CardDetailsUseCase cardUseCase;

    GetBalanceUseCase balanceUseCase;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The card request sets the current id on the use case, then executes it. restartableFirst
        // delivers only the first emission.
        restartableFirst(0,
                new Func0<Observable<CardState>>() {
                    @Override
                    public Observable<CardState> call() {
                        cardUseCase.setCardId(mCardId);
                        return cardUseCase.execute();
                    }
                },
                new Action2<CardPagerCardFragment, CardState>() {
                    @Override
                    public void call(CardPagerCardFragment view, CardState controlNumberBundle) {
                        // Stopping before delivery keeps the card from being shown again when the
                        // view reattaches.
                        stop(0);
                        view.showCard(controlNumberBundle);
                    }
                },
                new Action2<CardPagerCardFragment, Throwable>() {
                    @Override
                    public void call(CardPagerCardFragment view, Throwable throwable) {
                        // Card errors go only to session handling and the fragment shows no error
                        // for them. The host activity must implement AuthorizedCallbacks, or the
                        // cast throws.
                        stop(0);
                        handleSessionError(throwable, (AuthorizedCallbacks) view.getActivity());
                    }
                });

        restartableFirst(1,
                new Func0<Observable<StringPair>>() {
                    @Override
                    public Observable<StringPair> call() {
                        balanceUseCase.setCardId(mCardId);
                        return balanceUseCase.execute();
                    }
                },
                new Action2<CardPagerCardFragment, StringPair>() {
                    @Override
                    public void call(CardPagerCardFragment view, StringPair balance) {
                        stop(1);
                        view.showBalance(balance);
                    }
                },
                new Action2<CardPagerCardFragment, Throwable>() {
                    @Override
                    public void call(CardPagerCardFragment view, Throwable throwable) {
                        stop(1);
                        // A session error handled here ends the call. Any other balance error goes
                        // to the fragment's error panel, whose retry calls loadBalance again.
                        if (handleSessionError(throwable, (AuthorizedCallbacks) view.getActivity())) {
                            return;
                        }
                        view.showBalanceError(throwable);
                    }
                });
    }


    /**
     * Overwrites the stored id before starting so the factory uses it; the fragment's refresh
     * calls this.
     */
    void loadCard(CardId id){
        Logger.logMessage("gdet: " + id.getUnifiedId());
        mCardId = id;
        start(0);
    }

    /**
     * The fragment's loadBalance calls this on first load and on retry.
     */
    void loadBalance(CardId id){
        mCardId = id;
        start(1);
    }
}
