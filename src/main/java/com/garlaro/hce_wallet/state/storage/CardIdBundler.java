/*
 * Lets Icepick save and restore a CardId in an Android Bundle by wrapping it with Parceler; put
 * and get only forward to the public putCardId and getCardId helpers.
 */
package com.garlaro.hce_wallet.state.storage;

import android.os.Bundle;

import com.garlaro.hce_wallet.state.stored.model.CardId;

import icepick.Bundler;

import org.parceler.Parcels;

public class CardIdBundler implements Bundler<CardId> {
    @Override
    public void put(String key, CardId value, Bundle bundle) {
        putCardId(key, value, bundle);
    }

    @Override
    public CardId get(String key, Bundle bundle) {
        return getCardId(key, bundle);
    }

    public void putCardId(String key, CardId value, Bundle bundle) {
        bundle.putParcelable(key, Parcels.wrap(value));
    }

    public CardId getCardId(String key, Bundle bundle) {
        // The cast expects the value under this key to have been stored by putCardId.
        return (CardId) Parcels.unwrap(bundle.getParcelable(key));
    }
}
