/*
 * Lets Icepick save and restore a TransactionsFilters in a Bundle. put wraps the value with
 * Parceler into a Parcelable stored under the key, and get unwraps the Parcelable found under that
 * same key. put and get only delegate to putFilters and getFilters.
 */
package com.garlaro.hce_wallet.ui.card.transactions.bundlers;

import android.os.Bundle;

import com.garlaro.hce_wallet.ui.card.transactions.TransactionsFilters;

import icepick.Bundler;

import org.parceler.Parcels;

public class TransactionsFiltersBundler implements Bundler<TransactionsFilters> {

    @Override
    public void put(String key, TransactionsFilters value, Bundle bundle) {
        putFilters( key,  value,  bundle);
    }

    @SuppressWarnings("unused")
    public void putFilters( String key, TransactionsFilters value, Bundle bundle) {
        bundle.putParcelable(key, Parcels.wrap(value));
    }

    @SuppressWarnings("unused")
    public TransactionsFilters getFilters(String key, Bundle bundle) {
        return Parcels.unwrap(bundle.getParcelable(key));
    }

    @Override
    public TransactionsFilters get(String key, Bundle bundle) {
        return getFilters(key, bundle);
    }
}
