/*
 * Static setters fill the package-private fields of RegisterWalletUseCase one by one, so they work
 * only while that class stays in this package. Several setter names differ from the fields they
 * write, so renaming a field means following each body rather than the method name.
 */
package com.garlaro.hce_wallet.use_cases;

import android.content.Context;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.DeviceFingerprint;
import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.UserIdProvider;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

import javax.inject.Provider;

public final class UseCaseFieldSetters {

    public static void setContext(RegisterWalletUseCase instance, Context v) {
        instance.context = v;
    }

    public static void setUserIdProvider(RegisterWalletUseCase instance, UserIdProvider v) {
        instance.userIdProvider = v;
    }

    /**
     * Writes the field walletServer.
     */
    public static void setWalletServerService(RegisterWalletUseCase instance, WalletServerService v) {
        instance.walletServer = v;
    }

    public static void setOnboardingState(RegisterWalletUseCase instance, OnboardingState v) {
        instance.onboardingState = v;
    }

    public static void setPlugin(RegisterWalletUseCase instance, SeitcPlugin v) {
        instance.plugin = v;
    }

    /**
     * Writes the field walletSettingsStore.
     */
    public static void setStoredSettings(RegisterWalletUseCase instance, WalletSettingsStore v) {
        instance.walletSettingsStore = v;
    }

    /**
     * Writes the field deviceFingerprint.
     */
    public static void setDeviceFingerprint(RegisterWalletUseCase instance, DeviceFingerprint v) {
        instance.deviceFingerprint = v;
    }

    public static void setCardStore(RegisterWalletUseCase instance, CardStore v) {
        instance.cardStore = v;
    }

    /**
     * Writes the field sessionManager.
     */
    public static void setSessionManager(RegisterWalletUseCase instance, SessionManager v) {
        instance.sessionManager = v;
    }

    /**
     * Named like the base-class setter, but writes resetWalletUseCase and stores the provider
     * rather than a resolved use case.
     */
    public static void setActivationProvider(RegisterWalletUseCase instance, Provider<ResetWalletUseCase> v) {
        instance.resetWalletUseCase = v;
    }
}
