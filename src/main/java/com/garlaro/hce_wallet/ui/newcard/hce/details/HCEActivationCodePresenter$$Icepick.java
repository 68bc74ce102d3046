/*
 * Saves and restores the presenter's @State credentials in a Bundle, chaining to the base
 * presenter's state. Keys carry the class-name prefix given to H. restore does nothing for a null
 * Bundle, so a fresh presenter keeps null credentials.
 */
package com.garlaro.hce_wallet.ui.newcard.hce.details;

import android.os.Bundle;

import com.garlaro.hce_wallet.ui.base.BaseRxPresenter$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class HCEActivationCodePresenter$$Icepick<T extends HCEActivationCodePresenter> extends BaseRxPresenter$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.hce_wallet.ui.newcard.hce.details.HCEActivationCodePresenter$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mUserId = H.getString(state, "mUserId");
    target.mActivationCode = H.getString(state, "mActivationCode");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "mUserId", target.mUserId);
    H.putString(state, "mActivationCode", target.mActivationCode);
  }
}
