/*
 * A presenter typed to FilterTransactionsActivity that declares no members beyond those of
 * BaseRxPresenter.
 */
package com.garlaro.hce_wallet.ui.card.transactions;

import com.garlaro.hce_wallet.ui.base.BaseRxPresenter;

public class FilterTransactionsPresenter   extends BaseRxPresenter<FilterTransactionsActivity> {
}
