/*
 * Clears the wallet's state in a fixed order: session, sequence counter, settings, server
 * configuration, plugin, PIN attempt counter, card store and onboarding state. It then marks the
 * application as reset. Any exception stops the remaining steps, leaving later stores untouched
 * and the flag unset.
 */
package com.garlaro.hce_wallet.use_cases;

import android.content.Context;

import com.garlaro.mvp.UseCase;
import com.garlaro.hce_wallet.WalletApplication;
import com.garlaro.hce_wallet.plugin.RemovedCardsManager;
import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.PinAttemptCounter;
import com.garlaro.hce_wallet.state.stored.SequenceCounter;
import com.garlaro.hce_wallet.state.stored.ServerConfigurationStore;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;

public class ResetWalletUseCase extends UseCase<Void> {
    SessionManager stateManager;

    SeitcPlugin walletPlugin;

    WalletSettingsStore hceSettingsStore;

    RemovedCardsManager keyPlugin;

    OnboardingState walletStore;

    ServerConfigurationStore configStore;

    CardStore cardStore;

    PinAttemptCounter cacheStore;

    SequenceCounter tokenStore;

    Context context;

    public ResetWalletUseCase() {
    }

    @Override
    public Void doWork() throws Exception {
        return resetWallet();
    }

    public Void resetWallet() throws Exception {
        stateManager.clearSession();
        tokenStore.reset();
        hceSettingsStore.resetSettings();
        configStore.delete();
        walletPlugin.resetWallet();
        cacheStore.clearAttempts();
        cardStore.clear();
        walletStore.reset();
        ((WalletApplication) context).setWalletReset(true);

        // This is a Void use case, so its result is always null.
        return null;
    }
}
