/*
 * Fills four LoginActivity fields with the objects it works with: a WalletConfig, an
 * OnboardingState, a SessionManager and a WalletSettingsStore. Each method writes one field and
 * checks nothing. The activity sees these values only after the caller has run the setters, and
 * nothing here sets an order between them.
 */
package com.garlaro.hce_wallet.ui.pin;

import com.garlaro.hce_wallet.di.WalletConfig;
import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;

public final class LoginActivityInjector {
    /**
     * The parameter name and the field it fills differ: the value is stored in walletConfig.
     */
    public static void injectLoginFlowController(LoginActivity target, WalletConfig loginFlowController) {
        target.walletConfig = loginFlowController;
    }

    public static void injectStoredWalletState(LoginActivity target, OnboardingState storedWalletState) {
        target.storedWalletState = storedWalletState;
    }

    public static void injectWalletState(LoginActivity target, SessionManager walletState) {
        target.walletState = walletState;
    }

    public static void injectPinSettingsHolder(LoginActivity target, WalletSettingsStore pinSettingsHolder) {
        target.pinSettingsHolder = pinSettingsHolder;
    }
}
