package com.garlaro.hce_wallet.ui.card.details;

import com.garlaro.hce_wallet.use_cases.CardDetailsUseCase;
import com.garlaro.hce_wallet.use_cases.CreditCardDetailsUseCase;
import com.garlaro.hce_wallet.use_cases.GetBalanceUseCase;
import com.garlaro.hce_wallet.use_cases.ReplenishKeysUseCase;

import javax.inject.Provider;

/**
 * Assigns the presenter's dependencies. They must be set before a request starts, or its factory
 * meets a null field.
 */
public final class CardDetailsTabPresenterInjector {

    public static void setCardDetailsUseCase(CardDetailsTabPresenter cardDetailsPresenter, CardDetailsUseCase useCase) {
        // One use case instance serves every LOAD_DETAILS run, with its card id reset each time.
        cardDetailsPresenter.cardDetailsUseCase = useCase;
    }

    /**
     * Each LOAD_CARD run calls get() on this provider.
     */
    public static void setCardStoreProvider(CardDetailsTabPresenter tabPresenter, Provider<GetBalanceUseCase> cardStoreProvider) {
        tabPresenter.cardStoreProvider = cardStoreProvider;
    }

    public static void setDeleteCardProvider(CardDetailsTabPresenter presenter, Provider<ReplenishKeysUseCase> deleteCardProvider) {
        presenter.deleteCardProvider = deleteCardProvider;
    }

    public static void setCardBalanceProvider(CardDetailsTabPresenter presenter, Provider<CreditCardDetailsUseCase> cardBalanceProvider) {
        presenter.cardBalanceProvider = cardBalanceProvider;
    }
}
