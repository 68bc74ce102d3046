/*
 * Saves and restores TransactionsPresenter's four @State fields in a Bundle, each through its own
 * Bundler: CardIdBundler for the card id, TransactionsHistoryBundler for the history, and
 * TransactionsFiltersBundler for both filter sets. Entries are keyed by field name, and
 * Injector.Helper is given the class-name prefix for those keys. restore returns early for a null
 * bundle and assigns these fields before the superclass's, while save calls the superclass first.
 */
package com.garlaro.hce_wallet.ui.card.transactions;

import android.os.Bundle;

import com.garlaro.hce_wallet.state.storage.CardIdBundler;
import com.garlaro.hce_wallet.ui.base.BaseRxPresenter$$Icepick;
import com.garlaro.hce_wallet.ui.card.transactions.bundlers.TransactionsFiltersBundler;
import com.garlaro.hce_wallet.ui.card.transactions.bundlers.TransactionsHistoryBundler;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class TransactionsPresenter$$Icepick<T extends TransactionsPresenter> extends BaseRxPresenter$$Icepick<T> {
  /**
   * Map keys must match the field-name strings used in restore and save, since the helper looks up
   * the Bundler by that name.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H;

  static {
    BUNDLERS.put("mCardId", new CardIdBundler());
    BUNDLERS.put("mUnfilteredTransactions", new TransactionsHistoryBundler());
    BUNDLERS.put("mCurrentFilters", new TransactionsFiltersBundler());
    // The current and last filters use separate TransactionsFiltersBundler instances under
    // separate keys, so both sets are kept.
    BUNDLERS.put("mLastFilters", new TransactionsFiltersBundler());
    H = new Injector.Helper("com.garlaro.hce_wallet.ui.card.transactions.TransactionsPresenter$$Icepick.", BUNDLERS);
  }

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mCardId = H.getWithBundler(state, "mCardId");
    target.mUnfilteredTransactions = H.getWithBundler(state, "mUnfilteredTransactions");
    target.mCurrentFilters = H.getWithBundler(state, "mCurrentFilters");
    target.mLastFilters = H.getWithBundler(state, "mLastFilters");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putWithBundler(state, "mCardId", target.mCardId);
    H.putWithBundler(state, "mUnfilteredTransactions", target.mUnfilteredTransactions);
    H.putWithBundler(state, "mCurrentFilters", target.mCurrentFilters);
    H.putWithBundler(state, "mLastFilters", target.mLastFilters);
  }
}
