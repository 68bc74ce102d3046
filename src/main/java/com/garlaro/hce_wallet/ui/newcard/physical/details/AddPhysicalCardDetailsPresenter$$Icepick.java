/*
 * Saves and restores the presenter's four @State card fields in an Android Bundle through the
 * Icepick helper, so the entered card details survive activity recreation. Each key matches its
 * field name and is namespaced by the class-name prefix given to the helper.
 */
package com.garlaro.hce_wallet.ui.newcard.physical.details;

import android.os.Bundle;

import com.garlaro.hce_wallet.ui.base.BaseRxPresenter$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class AddPhysicalCardDetailsPresenter$$Icepick<T extends AddPhysicalCardDetailsPresenter> extends BaseRxPresenter$$Icepick<T> {
  /**
   * No custom bundlers are registered, because the String and int fields use the helper's built-in
   * getters and putters.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H =
      new Injector.Helper("com.garlaro.hce_wallet.ui.newcard.physical.details.AddPhysicalCardDetailsPresenter$$Icepick.",
          AddPhysicalCardDetailsPresenter$$Icepick.BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means nothing was saved, so the fields and the parent's state are left as they
    // are.
    if (state == null) {
      return;
    }
    target.mPAN = H.getString(state, "mPAN");
    target.mExpirationYear = H.getInt(state, "mExpirationYear");
    target.mExpirationMonth = H.getInt(state, "mExpirationMonth");
    target.mSecurityCode = H.getString(state, "mSecurityCode");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The parent writes its state before the subclass fields, while restore reads the subclass
    // fields first and then delegates.
    super.save(target, state);
    H.putString(state, "mPAN", target.mPAN);
    H.putInt(state, "mExpirationYear", target.mExpirationYear);
    H.putInt(state, "mExpirationMonth", target.mExpirationMonth);
    H.putString(state, "mSecurityCode", target.mSecurityCode);
  }
}
