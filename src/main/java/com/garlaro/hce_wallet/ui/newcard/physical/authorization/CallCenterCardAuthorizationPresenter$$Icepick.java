/*
 * Saves and restores the presenter's mCorrelationId in a Bundle, on top of whatever the base
 * presenter's helper stores. Keys are prefixed with this class's name through H. restore does
 * nothing for a null bundle, and otherwise sets the field before delegating to the parent.
 */
package com.garlaro.hce_wallet.ui.newcard.physical.authorization;

import android.os.Bundle;

import com.garlaro.hce_wallet.ui.base.BaseRxPresenter$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

// Generated code from Icepick. Do not modify!
public class CallCenterCardAuthorizationPresenter$$Icepick<T extends CallCenterCardAuthorizationPresenter> extends BaseRxPresenter$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("com.garlaro.hce_wallet.ui.newcard.physical.authorization.CallCenterCardAuthorizationPresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mCorrelationId = H.getString(state, "mCorrelationId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "mCorrelationId", target.mCorrelationId);
  }
}
