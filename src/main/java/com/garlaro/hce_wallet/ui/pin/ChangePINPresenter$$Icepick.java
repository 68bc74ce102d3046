/*
 * Icepick state saver for ChangePINPresenter. save writes mOldPin and mPin into the Bundle under
 * keys prefixed with this class name, and restore reads them back into the same fields.
 */
package com.garlaro.hce_wallet.ui.pin;

import android.os.Bundle;

import com.garlaro.hce_wallet.ui.base.BaseRxPresenter$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ChangePINPresenter$$Icepick<T extends com.garlaro.hce_wallet.ui.pin.ChangePINPresenter> extends BaseRxPresenter$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.hce_wallet.ui.pin.ChangePINPresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is nothing to restore, so even the superclass fields are left
    // untouched.
    if (state == null) return;
    target.mOldPin = H.getString(state, "mOldPin");
    target.mPin = H.getString(state, "mPin");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Superclass fields are written before this class's and read after them in restore, all in the
    // same Bundle.
    super.save(target, state);
    H.putString(state, "mOldPin", target.mOldPin );
    H.putString(state, "mPin", target.mPin );
  }
}
