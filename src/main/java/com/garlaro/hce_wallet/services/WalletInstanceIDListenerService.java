/*
 * Handles token refresh by deferring wholly to the superclass, adding no work of its own.
 */
package com.garlaro.hce_wallet.services;

import com.google.android.gms.iid.InstanceIDListenerService;

public class WalletInstanceIDListenerService extends InstanceIDListenerService {
    @Override public void onTokenRefresh() {
        super.onTokenRefresh();
    }
}
