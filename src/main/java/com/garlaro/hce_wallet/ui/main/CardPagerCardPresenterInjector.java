package com.garlaro.hce_wallet.ui.main;

import com.garlaro.hce_wallet.use_cases.CardDetailsUseCase;
import com.garlaro.hce_wallet.use_cases.GetBalanceUseCase;

public final class CardPagerCardPresenterInjector {
  public static void injectCardDetailsUseCase(CardPagerCardPresenter instance, CardDetailsUseCase cardUseCase) {
    instance.cardUseCase = cardUseCase;
  }

  public static void injectGetBalanceUseCase(CardPagerCardPresenter instance, GetBalanceUseCase balanceUseCase) {
    instance.balanceUseCase = balanceUseCase;
  }
}
