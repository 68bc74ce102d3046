/*
 * Saves and restores DeleteCardPresenter's mCardId in a Bundle, so the card being deleted survives
 * recreation of the presenter's state. The id is written through CardIdBundler under a key
 * prefixed with this class's name. The base class handles the inherited state. pin is not part of
 * the saved state.
 */
package com.garlaro.hce_wallet.ui.card.delete;

import android.os.Bundle;

import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.ui.base.BaseRxPresenter$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class DeleteCardPresenter$$Icepick<T extends DeleteCardPresenter> extends BaseRxPresenter$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H;
  static {
    BUNDLERS.put("mCardId", new com.garlaro.hce_wallet.state.storage.CardIdBundler());
    H = new Injector.Helper("com.garlaro.hce_wallet.ui.card.delete.DeleteCardPresenter$$Icepick.", BUNDLERS);
  }

  @Override public void restore(T target, Bundle state) {
    // A null bundle means a fresh start, so nothing is restored, not even the base class state.
    if (state == null) return;
    target.mCardId = H.<CardId>getWithBundler(state, "mCardId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.<CardId>putWithBundler(state, "mCardId", target.mCardId);
  }
}
