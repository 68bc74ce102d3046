/*
 * Saves and restores the presenter's mCorrelationId and mCode strings in a Bundle, under keys
 * qualified by this class name, on top of the base presenter's own saved state.
 */
package com.garlaro.hce_wallet.ui.newcard.physical.authorization;

import android.os.Bundle;

import com.garlaro.hce_wallet.ui.base.BaseRxPresenter$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class OTPCardAuthorizationPresenter$$Icepick<T extends OTPCardAuthorizationPresenter>
        extends BaseRxPresenter$$Icepick<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
    private static final Injector.Helper H =
            new Injector.Helper("com.garlaro.hce_wallet.ui.newcard.physical.authorization.OTPCardAuthorizationPresenter$$Icepick.",
                    BUNDLERS);

    @Override
    public void restore(T target, Bundle state) {
        // A null Bundle means nothing was saved, so restore leaves both these fields and the base
        // state untouched.
        if (state == null) return;

        target.mCorrelationId = H.getString(state, "mCorrelationId");
        target.mCode = H.getString(state, "mCode");
        super.restore(target, state);
    }

    @Override
    public void save(T target, Bundle state) {
        super.save(target, state);

        // A null field is written as null and comes back null after restore.
        H.putString(state, "mCorrelationId", target.mCorrelationId);
        H.putString(state, "mCode", target.mCode);
    }
}
