/*
 * Static setters that fill the presenter's package-visible dependencies: the details use case is
 * set directly, and three Providers supply a use case each time the balance, replenish and
 * credit-details requests run. All four must be set before those requests start, because their
 * factories dereference these fields.
 */
package com.garlaro.hce_wallet.ui.card.details;

import com.garlaro.hce_wallet.use_cases.CardDetailsUseCase;
import com.garlaro.hce_wallet.use_cases.CreditCardDetailsUseCase;
import com.garlaro.hce_wallet.use_cases.GetBalanceUseCase;
import com.garlaro.hce_wallet.use_cases.ReplenishKeysUseCase;

import javax.inject.Provider;

public final class CardDetailsTabPresenterInjector {

    /**
     * The single instance set here is reused for every details load.
     */
    public static void setCardDetailsUseCase(CardDetailsTabPresenter cardDetailsPresenter, CardDetailsUseCase useCase) {
        cardDetailsPresenter.cardDetailsUseCase = useCase;
    }

    /**
     * Each LOAD_BALANCE run calls get() on this provider.
     */
    public static void setBalanceProvider(CardDetailsTabPresenter tabPresenter, Provider<GetBalanceUseCase> balanceProvider) {
        tabPresenter.balanceProvider = balanceProvider;
    }

    public static void setReplenishKeysProvider(CardDetailsTabPresenter presenter, Provider<ReplenishKeysUseCase> replenishKeysProvider) {
        presenter.replenishKeysProvider = replenishKeysProvider;
    }

    public static void setCreditDetailsProvider(CardDetailsTabPresenter presenter, Provider<CreditCardDetailsUseCase> creditDetailsProvider) {
        presenter.creditDetailsProvider = creditDetailsProvider;
    }
}
