/*
 * Activates the HCE wallet plugin for a user and records the result in the stored wallet settings.
 * A caller sets credentials with setCredentials, then runs doWork or activate. activate resets the
 * plugin wallet, fetches a GCM token and activates the plugin through activateWithRetry. It then
 * writes the new user id, the token hash and the onboarding flags into one WalletSettings object
 * and saves it. A NETWORK_ERROR is retried a bounded number of times; any other failure leaves
 * activate before that final save.
 */
package com.garlaro.hce_wallet.use_cases;

import android.content.Context;

import com.syradex.mobile.seitc.api.exceptions.ActivationException;
import com.garlaro.mvp.UseCase;
import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.GcmTokenFetcher;
import com.garlaro.hce_wallet.state.UserIdProvider;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.state.stored.model.WalletSettings;
import com.garlaro.hce_wallet.use_cases.results.CardSelection;
import com.garlaro.hce_wallet.utils.CryptoUtils;
import com.garlaro.hce_wallet.utils.Logger;

public class ActivateWalletUseCase extends UseCase
{

    /**
     * This field and the next six package-private fields are assigned by
     * ActivateWalletUseCaseMembersInjector, and they must all be set before activate runs.
     */
    Context context;

    WalletSettingsStore settingsStore;

    OnboardingState activationState;

    SeitcPlugin hcePlugin;

    CryptoUtils hashUtils;

    GcmTokenFetcher gcmRegistrar;

    UserIdProvider userIdProvider;

    /**
     * These are set only through setCredentials. authenticated decides whether a plugin that is
     * already activated gets flagged as manually deactivated before the reset.
     */
    private String username;
    private String activationCode;
    private boolean authenticated;

    /**
     * gcmToken is fetched by activate and sent to the plugin by activateWithRetry. retryCount
     * counts NETWORK_ERROR retries for this instance, starting at 0.
     */
    private String gcmToken;
    private int retryCount;

    public ActivateWalletUseCase() {
    }

    @Override
    public Object doWork() throws Exception {
        // Hands the CardSelection from activate back as a plain Object.
        return activate();
    }

    /**
     * Call this before activate. activationCode may be null; the log lines then print null instead
     * of masking it.
     */
    public void setCredentials(String username, String activationCode, boolean authenticated) {
        this.username = username;
        this.activationCode = activationCode;
        this.authenticated = authenticated;
    }

    public CardSelection activate() throws Exception {

        // This is read before the reset and the activation, so it can be compared with the
        // plugin's new user id further down.
        final String oldUserId = userIdProvider.getUserId3();

        Logger.logMessage("aut: " + authenticated + ", act: " + hcePlugin.isActivated() + " uid: " + oldUserId + " cod: " + (activationCode == null ? "null" : "***"));
        // The flag is set and saveSettings is called before resetWallet runs, so this happens
        // even if a later step throws.
        if (!authenticated && hcePlugin.isActivated()) {
            settingsStore.getSettings().setPluginDeactivatedManually(true);
            settingsStore.saveSettings();
        }

        Logger.logMessage("rst");
        // Clears the plugin wallet before the fresh activation. A throw here skips everything
        // below, including the final saveSettings.
        hcePlugin.resetWallet();

        Logger.logMessage("gcm");
        // The token is kept in a field so activateWithRetry can send it to the plugin and its hash
        // can be stored below.
        gcmToken = gcmRegistrar.fetchToken(context);

        Logger.logMessage("act");
        // Throws ActivationException on any status other than NETWORK_ERROR, or once the retries
        // run out. The new user id and token hash then stay unsaved.
        activateWithRetry();

        // This is read only after activation succeeds. It replaces the stored user id and is
        // compared with oldUserId.
        final String syradexUid = hcePlugin.getUserId();

        Logger.logMessage("uid: " + syradexUid);

        // Every settings change below goes to this one object, and saveSettings is called once at
        // the end.
        WalletSettings newSettings = settingsStore.getSettings();
        newSettings.setPluginDeactivatedManually(false);
        // Cleared on every successful activation. It is set again below only when a first card is
        // added under a changed user id.
        newSettings.setOverridenUserIdForDeviceFingerprint(null);

        // This runs before the isAddingFirstCard check, so that check sees any state change made
        // by finishAddingCard.
        if (activationState.isLoggedIn() && hcePlugin.isActivated()) {
            activationState.finishAddingCard();

        }

        // Example: the stored id is A and the plugin now reports B while a first card is added, so
        // the settings keep B as the user id and A as the fingerprint override. If both ids are A,
        // the override stays null.
        if (activationState.isAddingFirstCard()) {
            newSettings.setHCEAddedToAlreadyRegisteredWallet(true);

            // HCE added to already registered wallet
            if (!oldUserId.equals(syradexUid)) {
                // keep the previous user id for the device fingerprint
                newSettings.setOverridenUserIdForDeviceFingerprint(oldUserId);

            }
        }

        newSettings.setUserId(syradexUid);

        // Only a hash of the token is stored. LoginUseCase compares a fresh token's hash against
        // it to decide on a device update.
        newSettings.setLastGcmTokenHash(hashUtils.hashString(gcmToken));

        settingsStore.saveSettings();

        return new CardSelection();
    }

    /**
     * Only NETWORK_ERROR is retried, with a 3 s (3 * 1000 ms) wait before each retry. Every other
     * status is rethrown at once, as is the error of an interrupted wait, which keeps the interrupt.
     */
    private void activateWithRetry() throws ActivationException {
        Logger.logMessage("u: " + username + ", c: " + (activationCode == null ? "null" : "***"));
        try {
            // Every attempt reuses the same username, code and token; nothing is fetched again
            // between retries.
            hcePlugin.activate(username, activationCode, gcmToken);
        } catch (ActivationException e) {
            Logger.logMessage("AEx: " + e.getStatus().getCode());
            Logger.logException(e);
            if (e.getStatus() == com.syradex.mobile.seitc.api.exceptions.ActivationStatus.NETWORK_ERROR) {
                try {
                    // The wait comes before the limit check, so the last failing attempt also
                    // waits 3 s before its exception is rethrown.
                    Thread.sleep(3 * 1000);
                } catch (InterruptedException e2) {
                    Logger.logException(e2);
                    Thread.currentThread().interrupt();
                    throw e;
                }

                // Starting from 0, the first three failures raise the count to 1, 2 and 3, and the
                // fourth failure sees 3 and rethrows. That is at most four plugin calls and 12 s
                // of waiting.
                if (retryCount == 3) {
                    throw e;
                }
                retryCount++;
                // The recursion depth is bounded by the retry limit: at most three nested calls.
                activateWithRetry();
            } else {
                throw e;
            }
        }
    }
}
