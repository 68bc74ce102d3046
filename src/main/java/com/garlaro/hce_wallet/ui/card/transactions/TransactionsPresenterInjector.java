/*
 * Two static setters write dependencies into a TransactionsPresenter's package-visible fields: a
 * GetTransactionsUseCase into transactionsUseCase, and a Provider that can supply
 * TransactionsFilterUseCase instances into filterTransactionsUseCase.
 */
package com.garlaro.hce_wallet.ui.card.transactions;

import com.garlaro.hce_wallet.use_cases.GetTransactionsUseCase;
import com.garlaro.hce_wallet.use_cases.TransactionsFilterUseCase;

import javax.inject.Provider;

public final class TransactionsPresenterInjector
{
  public static void setFilterUseCase(TransactionsPresenter vm, GetTransactionsUseCase arg)
  {
    vm.transactionsUseCase = arg;
  }
  
  public static void setHistoryProvider(TransactionsPresenter vm, Provider<TransactionsFilterUseCase> arg)
  {
    vm.filterTransactionsUseCase = arg;
  }
}
