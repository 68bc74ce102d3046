/*
 * Drives the card details tab by registering four restartableFirst requests, keyed by integer ids,
 * for card details, stored balance, credit details and key replenishment. Each request runs a use
 * case bound to the current mCardId. The package-visible entry methods set mCardId and start a
 * request, and every success or error callback stops its request before acting on the fragment.
 * Balance and credit-details results are cached in fields so that whichever arrives second
 * computes the credit details' reference through updateBalance. Errors from every request except
 * the details load go to handleSessionError first, with the fragment's activity cast to
 * AuthorizedCallbacks.
 */
package com.garlaro.hce_wallet.ui.card.details;

import android.os.Bundle;

import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.state.stored.model.StringPair;
import com.garlaro.hce_wallet.state.storage.CardIdBundler;
import com.garlaro.hce_wallet.ui.base.AuthorizedCallbacks;
import com.garlaro.hce_wallet.ui.base.BaseRxPresenter;
import com.garlaro.hce_wallet.use_cases.CardDetailsUseCase;
import com.garlaro.hce_wallet.use_cases.CreditCardDetailsUseCase;
import com.garlaro.hce_wallet.use_cases.GetBalanceUseCase;
import com.garlaro.hce_wallet.use_cases.ReplenishKeysUseCase;
import com.garlaro.hce_wallet.use_cases.results.CardState;
import com.garlaro.hce_wallet.use_cases.results.ReceiptDetails;
import com.garlaro.hce_wallet.utils.Logger;

import icepick.State;

import javax.inject.Provider;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class CardDetailsTabPresenter extends BaseRxPresenter<CardDetailsTabFragment> {
    /**
     * These ids are passed to restartableFirst, start and stop, so each request needs its own
     * distinct value.
     */
    private static final int LOAD_DETAILS = 0;
    private static final int LOAD_BALANCE = 1;
    private static final int REPLENISH = 2;
    private static final int LOAD_CREDIT_DETAILS = 3;

    /**
     * One injected instance is reused for every details load, unlike the other three requests,
     * which call get() on a Provider each time they run.
     */
    CardDetailsUseCase cardDetailsUseCase;
    /**
     * Supplies the use case for LOAD_BALANCE, whose result is the stored StringPair.
     */
    Provider<GetBalanceUseCase> balanceProvider;
    /**
     * Supplies the use case run by REPLENISH, with get() called on each run.
     */
    Provider<ReplenishKeysUseCase> replenishKeysProvider;
    /**
     * Supplies the use case run by LOAD_CREDIT_DETAILS.
     */
    Provider<CreditCardDetailsUseCase> creditDetailsProvider;

    /**
     * Kept so the stored balance and the credit details can be combined whichever request finishes last.
     */
    private ReceiptDetails creditDetails;

    /**
     * Last value delivered by LOAD_BALANCE; updateBalance parses its first string as the old
     * issuer figure.
     */
    private StringPair storedBalance;

    /**
     * Saved and restored through the Icepick helper with CardIdBundler, so requests run after
     * recreation use the same card id.
     */
    @State(CardIdBundler.class) CardId mCardId;

    @Override protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Both callbacks call stop(LOAD_DETAILS) first so that the finished request is not
        // restarted again.
        restartableFirst(LOAD_DETAILS, new Func0<Observable<CardState>>() {
            @Override public Observable<CardState> call() {
                return cardDetailsUseCase.setCardId(mCardId).execute();
            }
        }, new Action2<CardDetailsTabFragment, CardState>() {
            @Override public void call(CardDetailsTabFragment cardDetailsTabFragment, CardState cardState) {
                stop(LOAD_DETAILS);
                cardDetailsTabFragment.showCard(cardState);
            }
        }, new Action2<CardDetailsTabFragment, Throwable>() {
            @Override public void call(CardDetailsTabFragment cardDetailsTabFragment, Throwable throwable) {
                // A details failure is only stopped: there is no session check and no error is
                // shown on the fragment.
                stop(LOAD_DETAILS);
            }
        });

        restartableFirst(LOAD_BALANCE, new Func0<Observable<StringPair>>() {
            @Override public Observable<StringPair> call() {
                return balanceProvider.get().setCardId(mCardId).execute();
            }
        }, new Action2<CardDetailsTabFragment, StringPair>() {
            @Override public void call(CardDetailsTabFragment cardDetailsTabFragment, StringPair cardState) {
                stop(LOAD_BALANCE);
                storedBalance = cardState;
                cardDetailsTabFragment.showBalance(cardState);
                // If the credit details arrived first, their reference is computed now and the credit
                // details are shown again with it.
                if(creditDetails != null) {
                    updateBalance(storedBalance, creditDetails);
                    cardDetailsTabFragment.showCreditDetails(creditDetails);
                }
            }
        }, new Action2<CardDetailsTabFragment, Throwable>() {
            @Override public void call(CardDetailsTabFragment fragment, Throwable throwable) {
                stop(LOAD_BALANCE);
                // When handleSessionError reports the throwable as handled, no balance error is
                // shown; the cast requires the hosting activity to implement AuthorizedCallbacks.
                if(handleSessionError(throwable, (AuthorizedCallbacks) fragment.getActivity())) {
                    return;
                }
                fragment.showBalanceError(throwable);
            }
        });

        restartableFirst(LOAD_CREDIT_DETAILS, new Func0<Observable<ReceiptDetails>>() {
            @Override public Observable<ReceiptDetails> call() {
                return creditDetailsProvider.get().setCardId(mCardId).execute();
            }
        }, new Action2<CardDetailsTabFragment, ReceiptDetails>() {
            @Override public void call(CardDetailsTabFragment cardDetailsTabFragment, ReceiptDetails creditDetails) {
                stop(LOAD_CREDIT_DETAILS);

                // Cached even while storedBalance is null, so that a later balance result can
                // still compute the reference.
                CardDetailsTabPresenter.this.creditDetails = creditDetails;
                // With no stored balance yet, the details are shown without a reference; LOAD_BALANCE
                // fills it in later.
                if(storedBalance != null) {
                    updateBalance(storedBalance, CardDetailsTabPresenter.this.creditDetails);
                }
                cardDetailsTabFragment.showCreditDetails(creditDetails);
            }
        }, new Action2<CardDetailsTabFragment, Throwable>() {
            @Override public void call(CardDetailsTabFragment fragment, Throwable throwable) {
                stop(LOAD_CREDIT_DETAILS);

                if(handleSessionError(throwable, (AuthorizedCallbacks) fragment.getActivity())) {
                    return;
                }
                fragment.showCreditError(throwable);
            }
        });

        // Success carries no value, and the fragment is told only through onReplenishCompleted.
        restartableFirst(REPLENISH, new Func0<Observable<Void>>() {
            @Override public Observable<Void> call() {
                return replenishKeysProvider.get().setCardId(mCardId).execute();
            }
        }, new Action2<CardDetailsTabFragment, Void>() {
            @Override public void call(CardDetailsTabFragment cardDetailsTabFragment, Void receipt) {
                stop(REPLENISH);
                cardDetailsTabFragment.onReplenishCompleted();
            }
        }, new Action2<CardDetailsTabFragment, Throwable>() {
            @Override public void call(CardDetailsTabFragment fragment, Throwable throwable) {
                stop(REPLENISH);

                if(handleSessionError(throwable, (AuthorizedCallbacks) fragment.getActivity())) {
                    return;
                }
                fragment.onReplenishFailed(throwable);
            }
        });
    }

    // Sets the credit details' reference to the difference between their issuer value and the stored value.
    private static void updateBalance(StringPair storedBalance, ReceiptDetails creditDetails) {
        // Either cache can be empty when the first of the two requests finishes; the reference is
        // then left as it was.
        if(storedBalance == null || creditDetails == null) {
            return;
        }

        // For example, a stored first value of "1500" and an issuer of "2000" set the reference to
        // "500". A non-numeric string makes parseLong throw, which is logged and leaves the
        // reference unchanged. The shared creditDetails object is changed in place, so the caller
        // shows it again afterwards.
        try {
            long oldIssuer = Long.parseLong(storedBalance.getFirst());
            long newIssuer = Long.parseLong(creditDetails.getIssuer());
            creditDetails.setReference(Long.toString(newIssuer - oldIssuer));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Every entry method overwrites the single mCardId shared by all four requests, so a later
     * call for another card changes the id used by any request started afterwards.
     */
    void replenishKeys(CardId mCardId) {
        this.mCardId = mCardId;
        start(REPLENISH);
    }

    void loadDetails(CardId mCardId) {
        this.mCardId = mCardId;
        start(LOAD_DETAILS);
    }

    void loadCreditDetails(CardId mCardId) {
        this.mCardId = mCardId;
        start(LOAD_CREDIT_DETAILS);
    }

    void loadBalance(CardId mCardId) {
        this.mCardId = mCardId;
        start(LOAD_BALANCE);
    }
}
