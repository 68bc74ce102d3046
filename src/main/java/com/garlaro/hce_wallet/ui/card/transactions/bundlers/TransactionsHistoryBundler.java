/*
 * Lets Icepick save and restore a TransactionsHistory in a Bundle. put wraps the value with
 * Parceler into a Parcelable stored under the key, and get unwraps whatever Parcelable that key
 * holds. put and get only delegate to putHistory and getHistory.
 */
package com.garlaro.hce_wallet.ui.card.transactions.bundlers;

import android.os.Bundle;

import com.garlaro.hce_wallet.use_cases.results.TransactionsHistory;

import icepick.Bundler;

import org.parceler.Parcels;

public class TransactionsHistoryBundler implements Bundler<TransactionsHistory> {

    @Override
    public void put(String key, TransactionsHistory value, Bundle bundle) {
        putHistory( key,  value,  bundle);
    }

    @SuppressWarnings("unused")
    public void putHistory( String key, TransactionsHistory value, Bundle bundle) {
        bundle.putParcelable(key, Parcels.wrap(value));
    }

    @SuppressWarnings("unused")
    public TransactionsHistory getHistory(String key, Bundle bundle) {
        return Parcels.unwrap(bundle.getParcelable(key));
    }

    @Override
    public TransactionsHistory get(String key, Bundle bundle) {
        return getHistory(key, bundle);
    }
}
