/*
 * Icepick state saver for LoginPresenter: save writes mPin into the Bundle under a key prefixed
 * with this class name, and restore reads it back.
 */
package com.garlaro.hce_wallet.ui.pin;

import android.os.Bundle;

import com.garlaro.hce_wallet.ui.base.BaseRxPresenter$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter$$Icepick<T extends com.garlaro.hce_wallet.ui.pin.LoginPresenter> extends BaseRxPresenter$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.hce_wallet.ui.pin.LoginPresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means a fresh start, so neither this field nor the superclass fields are
    // restored.
    if (state == null) return;
    target.mPin = H.getString(state, "mPin");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "mPin", target.mPin );
  }
}
