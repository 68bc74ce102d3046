/*
 * Icepick state handler for HCECardTCPresenter. It writes mCardId to the saved Bundle and reads it
 * back through CardIdBundler, under a key prefixed with this class's name, and the BaseRxPresenter
 * handler covers the inherited state.
 */
package com.garlaro.hce_wallet.ui.newcard.hce.terms;

import android.os.Bundle;

import com.garlaro.hce_wallet.state.storage.CardIdBundler;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.ui.base.BaseRxPresenter$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class HCECardTCPresenter$$Icepick<T extends HCECardTCPresenter> extends BaseRxPresenter$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H;

  static {
    BUNDLERS.put("mCardId", new CardIdBundler());
    H = new Injector.Helper("com.garlaro.hce_wallet.ui.newcard.hce.terms.HCECardTCPresenter$$Icepick.", BUNDLERS);
  }

  @Override public void restore(T target, Bundle state) {
    // A null bundle leaves every field unchanged, inherited ones included.
    if (state == null) return;
    target.mCardId = (CardId) H.getWithBundler(state, "mCardId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Saved after the parent state and restored before it.
    super.save(target, state);
    H.putWithBundler(state, "mCardId", target.mCardId);
  }
}
