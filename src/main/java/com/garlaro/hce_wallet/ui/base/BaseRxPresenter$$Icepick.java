/*
 * Writes the presenter's logout session id to a Bundle under a key prefixed with this class's name
 * and reads it back, leaving inherited state to the parent injector.
 */
package com.garlaro.hce_wallet.ui.base;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

/** Saves and restores the {@code @State} fields of {@link BaseRxPresenter}. */
public class BaseRxPresenter$$Icepick<T extends BaseRxPresenter> extends Injector.Object<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final Injector.Helper H = new Injector.Helper(
            "com.garlaro.hce_wallet.ui.base.BaseRxPresenter$$Icepick.", BUNDLERS);

    @Override public void restore(T target, Bundle state) {
        // A null bundle, as on first creation, restores nothing and leaves the field as it was.
        if (state == null) {
            return;
        }
        target.mLogoutSessionId = H.getString(state, "mLogoutSessionId");
        super.restore(target, state);
    }

    @Override public void save(T target, Bundle state) {
        super.save(target, state);
        H.putString(state, "mLogoutSessionId", target.mLogoutSessionId);
    }
}
