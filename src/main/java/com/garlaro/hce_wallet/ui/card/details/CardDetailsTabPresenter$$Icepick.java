/*
 * Saves and restores the presenter's mCardId in a Bundle through CardIdBundler. It chains to the
 * base presenter's helper so inherited state travels in the same Bundle: save runs the base first,
 * and restore runs it last.
 */
package com.garlaro.hce_wallet.ui.card.details;

import android.os.Bundle;

import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.state.storage.CardIdBundler;
import com.garlaro.hce_wallet.ui.base.BaseRxPresenter$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class CardDetailsTabPresenter$$Icepick<T extends CardDetailsTabPresenter> extends BaseRxPresenter$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  static {
    // The bundler is registered under "mCardId", the same key that save and restore pass to the
    // helper.
    BUNDLERS.put("mCardId", new CardIdBundler());
  }
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.hce_wallet.ui.card.details.CardDetailsTabPresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, so both mCardId and the base state are left
    // untouched.
    if (state == null) return;
    target.mCardId = H.getWithBundler(state, "mCardId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putWithBundler(state, "mCardId", target.mCardId);
  }
}
