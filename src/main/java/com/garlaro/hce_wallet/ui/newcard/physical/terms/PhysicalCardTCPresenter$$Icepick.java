/*
 * Saves and restores the presenter's correlation id in an Android Bundle through Icepick's helper,
 * so a restarted cancel or approval request still has the id of the card it targets.
 */
package com.garlaro.hce_wallet.ui.newcard.physical.terms;

import android.os.Bundle;

import com.garlaro.hce_wallet.ui.base.BaseRxPresenter$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class PhysicalCardTCPresenter$$Icepick<T extends PhysicalCardTCPresenter> extends BaseRxPresenter$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H =
      new Injector.Helper("com.garlaro.hce_wallet.ui.newcard.physical.terms.PhysicalCardTCPresenter$$Icepick.",
          PhysicalCardTCPresenter$$Icepick.BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // Null state means a fresh presenter, so nothing is read and the parent is not called.
    if (state == null) {
      return;
    }
    target.mCorrelationId = H.getString(state, "mCorrelationId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The parent's state is written first, and restore reads in the reverse order.
    super.save(target, state);
    H.putString(state, "mCorrelationId", target.mCorrelationId);
  }
}
