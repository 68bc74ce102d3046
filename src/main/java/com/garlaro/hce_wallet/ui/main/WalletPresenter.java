package com.garlaro.hce_wallet.ui.main;

import android.os.Bundle;

import com.garlaro.hce_wallet.ui.base.BaseRxPresenter;
import com.garlaro.hce_wallet.use_cases.LoadCardsState;
import com.garlaro.hce_wallet.use_cases.results.CardListResult;

public class WalletPresenter extends BaseRxPresenter<WalletActivity> {

    LoadCardsState useCase;

    /**
     * Registers restartable 0. The id 0 used here, in both callbacks and in reload must stay the
     * same.
     */
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Restartable 0 loads the card list and hands the result or error to the view
        restartableFirst(0, new rx.functions.Func0() {
                              @Override
                              public Object call() {
                                  return loadCards();
                              }

                              // useCase is read only when the factory runs, so it has to be
                              // injected before restartable 0 first starts. Each run calls execute()
                              // again.
                              public rx.Observable<CardListResult> loadCards() {
                                  return useCase.execute();
                              }
                          },
            new rx.functions.Action2<WalletActivity, CardListResult>() {
                @Override
                public void call(WalletActivity activity, CardListResult cardListViewModel) {
                    WalletPresenter.this.stop(0);
                    activity.showCards(cardListViewModel);
                }
            }, new rx.functions.Action2<WalletActivity, Throwable>() {
                @Override
                public void call(WalletActivity activity, Throwable throwable) {
                    WalletPresenter.this.stop(0);
                    activity.showError(throwable);
                }
            });
    }

    /**
     * Starts restartable 0 again, so the card list is loaded anew.
     */
    void reload() {
        start(0);
    }
}
