/*
 * Presents one card's transactions to TransactionsFragment through two restartable requests:
 * fetching the card's history and filtering that history. setCardId stores the id and starts the
 * history request; its result is cached in mUnfilteredTransactions and shown, while an error stops
 * the request and goes either to session handling or to the fragment's showError. setFilters
 * stores the filters and starts filtering over the cached history, so the history must be loaded
 * first. commitFilters stops filtering and moves the current filters into mLastFilters. All four
 * @State fields are saved through the Icepick helper.
 */
package com.garlaro.hce_wallet.ui.card.transactions;

import android.os.Bundle;

import com.garlaro.hce_wallet.state.storage.CardIdBundler;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.ui.base.AuthorizedCallbacks;
import com.garlaro.hce_wallet.ui.base.BaseRxPresenter;
import com.garlaro.hce_wallet.ui.card.transactions.bundlers.TransactionsFiltersBundler;
import com.garlaro.hce_wallet.ui.card.transactions.bundlers.TransactionsHistoryBundler;
import com.garlaro.hce_wallet.use_cases.GetTransactionsUseCase;
import com.garlaro.hce_wallet.use_cases.TransactionsFilterUseCase;
import com.garlaro.hce_wallet.use_cases.results.TransactionsHistory;
import com.garlaro.hce_wallet.use_cases.results.TransactionsState;

import icepick.State;

import javax.inject.Provider;

import rx.functions.Action2;
import rx.functions.Func0;

public class TransactionsPresenter extends BaseRxPresenter<TransactionsFragment> {

    GetTransactionsUseCase transactionsUseCase;

    /**
     * A Provider, so each filter run calls get() afresh instead of reusing one use-case object.
     */
    Provider<TransactionsFilterUseCase> filterTransactionsUseCase;

    @State(CardIdBundler.class) CardId mCardId;
    @State(TransactionsHistoryBundler.class) TransactionsHistory mUnfilteredTransactions;
    @State(TransactionsFiltersBundler.class) TransactionsFilters mCurrentFilters;
    @State(TransactionsFiltersBundler.class) TransactionsFilters mLastFilters;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // nucleus restartableFirst takes only the first emitted item and delivers it or the error
        // once a view is attached.
        restartableFirst(REQ_GET_HISTORY, new Func0() {
            @Override
            public Object call() {
                return fetchHistory();
            }

            public rx.Observable<TransactionsHistory> fetchHistory() {
                // mCardId is read when the request starts, so setCardId assigns it before calling
                // start.
                return transactionsUseCase.setCardId(mCardId).execute();
            }
        }, new Action2<TransactionsFragment, TransactionsHistory>() {
            @Override
            public void call(TransactionsFragment view, TransactionsHistory transactionsHistory) {
                mUnfilteredTransactions = transactionsHistory;
                view.showHistory(transactionsHistory);
            }
        }, new Action2<TransactionsFragment, Throwable>() {
            @Override
            public void call(TransactionsFragment view, Throwable throwable) {
                // The failed request is stopped so it is not restarted automatically; the retry
                // button restarts it through setCardId.
                stop(REQ_GET_HISTORY);
                // The hosting activity must implement AuthorizedCallbacks or this cast fails; when
                // handleSessionError returns true the fragment's error panel is not shown.
                if (handleSessionError(throwable, (AuthorizedCallbacks) view.getActivity())) {
                    return;
                } else {
                    view.showError(throwable);
                }
            }
        });

        restartableFirst(REQ_GET_FILTERED_TRANSACTIONS, new Func0() {
            @Override
            public Object call() {
                return fetchFilteredTransactions();
            }

            public rx.Observable<TransactionsState> fetchFilteredTransactions() {
                // Uses mCurrentFilters and mUnfilteredTransactions as they are when the request
                // starts.
                return filterTransactionsUseCase.get()
                    .setInputs(mCurrentFilters, mUnfilteredTransactions)
                    .execute();
            }
        }, new Action2<TransactionsFragment, TransactionsState>() {
            @Override
            public void call(TransactionsFragment view, TransactionsState transactionsState) {
                view.showFilteredResults(transactionsState);
            }
        }, new Action2<TransactionsFragment, Throwable>() {
            @Override
            public void call(TransactionsFragment view, Throwable throwable) {
                // A filtering error only stops the request; the fragment is not told, so its views
                // stay as they were.
                stop(REQ_GET_FILTERED_TRANSACTIONS);
            }
        });
    }

    void setCardId(CardId cardId) {
        mCardId = cardId;
        start(REQ_GET_HISTORY);
    }

    /**
     * Stops any pending filter run so its result cannot reach the fragment after the filters are
     * removed.
     */
    void commitFilters() {
        stop(REQ_GET_FILTERED_TRANSACTIONS);
        mLastFilters = mCurrentFilters;
        mCurrentFilters = null;
    }

    TransactionsFilters getLastFilters() {
        return mLastFilters;
    }

    TransactionsFilters getCurrentFilters() {
        return mCurrentFilters;
    }

    /**
     * The filters are stored before start so the request reads the new values.
     */
    void setFilters(TransactionsFilters filters) {
        mCurrentFilters = filters;
        start(REQ_GET_FILTERED_TRANSACTIONS);
    }

    TransactionsHistory getUnfilteredTransactions() {
        return mUnfilteredTransactions;
    }

    /**
     * Request ids that tell the two restartables apart; they must stay distinct.
     */
    private static final int REQ_GET_HISTORY = 0;
    private static final int REQ_GET_FILTERED_TRANSACTIONS = 1;
}
