/*
 * Icepick state handler for HCECardRegistrationPresenter. It saves and restores mCardId through
 * CardIdBundler, under keys prefixed with this class's name, and chains to the BaseRxPresenter
 * handler for the inherited state.
 */
package com.garlaro.hce_wallet.ui.newcard.hce.registration;

import android.os.Bundle;

import com.garlaro.hce_wallet.state.storage.CardIdBundler;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.ui.base.BaseRxPresenter$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class HCECardRegistrationPresenter$$Icepick<T extends HCECardRegistrationPresenter> extends BaseRxPresenter$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H;

  static {
    BUNDLERS.put("mCardId", new CardIdBundler());
    H = new Injector.Helper("com.garlaro.hce_wallet.ui.newcard.hce.registration.HCECardRegistrationPresenter$$Icepick.", BUNDLERS);
  }

  @Override public void restore(T target, Bundle state) {
    // With no saved bundle, mCardId and the inherited state keep their current values.
    if (state == null) return;
    // Read with the same key and bundler that save uses.
    target.mCardId = (CardId) H.getWithBundler(state, "mCardId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Parent state is written first here and restored last in restore.
    super.save(target, state);
    H.putWithBundler(state, "mCardId", target.mCardId);
  }
}
