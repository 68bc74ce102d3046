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
    protected void a(Bundle savedState) {
        super.a(savedState);

        // Restartable 0 loads the card list and hands the result or error to the view
        a(0, new rx.b.e() {
                              @Override
                              public Object call() {
                                  return loadCards();
                              }

                              // useCase is read only when the factory runs, so it has to be
                              // injected before restartable 0 first starts. Each run calls d()
                              // again.
                              public rx.c_2<CardListResult> loadCards() {
                                  return useCase.d();
                              }
                          },
            new rx.b.c_2<WalletActivity, CardListResult>() {
                @Override
                public void a(WalletActivity activity, CardListResult cardListViewModel) {
                    WalletPresenter.this.b(0);
                    activity.showCards(cardListViewModel);
                }
            }, new rx.b.c_2<WalletActivity, Throwable>() {
                @Override
                public void a(WalletActivity activity, Throwable throwable) {
                    WalletPresenter.this.b(0);
                    activity.showError(throwable);
                }
            });
    }

    /**
     * Starts restartable 0 again, so the card list is loaded anew.
     */
    void reload() {
        a(0);
    }
}
