/*
 * Static setters that fill ChangePINActivity's onboarding state and wallet settings store;
 * setStoredPinSettings writes into the field named pinSettingsHolder.
 */
package com.garlaro.hce_wallet.ui.pin;

import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;

public final class ChangePINActivityFieldSetters {

    public static void setStoredWalletState(ChangePINActivity target, OnboardingState value) {
        target.storedWalletState = value;
    }

    public static void setStoredPinSettings(ChangePINActivity target, WalletSettingsStore value) {
        target.pinSettingsHolder = value;
    }
}
