/*
 * Saves and restores the presenter's card id in a Bundle, using CardIdBundler for the CardId and
 * keys prefixed with this class's full name. Restore does nothing for a null bundle; otherwise it
 * reads the id and then the parent's fields. Save writes the parent's fields first, then the id.
 */
package com.garlaro.hce_wallet.ui.main;

import android.os.Bundle;

import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.state.storage.CardIdBundler;
import com.garlaro.hce_wallet.ui.base.BaseRxPresenter$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class CardPagerCardPresenter$$Icepick<T extends CardPagerCardPresenter> extends BaseRxPresenter$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  static {
    BUNDLERS.put("mCardId", new CardIdBundler());
  }

  private static final Injector.Helper H = new Injector.Helper("com.garlaro.hce_wallet.ui.main.CardPagerCardPresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.mCardId = (CardId) H.getWithBundler(state, "mCardId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putWithBundler(state, "mCardId", target.mCardId);
  }
}
