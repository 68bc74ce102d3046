/*
 * Lets package code set the activity's package-private termsStore field from outside the class.
 */
package com.garlaro.hce_wallet.ui.newcard.hce;

import com.garlaro.hce_wallet.state.stored.PinAttemptCounter;

public final class HCEPluginLicenseAccess {

    public static void setTermsStore(HCEPluginLicenseActivity activity, PinAttemptCounter termsStore) {
        activity.termsStore = termsStore;
    }
}
