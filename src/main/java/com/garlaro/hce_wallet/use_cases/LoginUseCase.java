/*
 * Logs the user in to the wallet server with a PIN-derived hash, then runs the follow-up steps
 * that the response flags. requestLogin clears the old session and builds the hash from the
 * certificate hash, the PIN, the device fingerprint and a fresh sequence number. It turns each
 * error response into a specific exception. After a successful login, loginAndSync stores the
 * session token, runs the flagged syncs and updates card visibility. It then checks the plugin
 * login, the environment and the GCM token, and returns a ToggleState built from the response
 * flags.
 */
package com.garlaro.hce_wallet.use_cases;

import android.content.Context;

import com.garlaro.hce_wallet.di.WalletConfig;
import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.DeviceFingerprint;
import com.garlaro.hce_wallet.state.GcmTokenFetcher;
import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.UserIdProvider;
import com.garlaro.hce_wallet.state.stored.SequenceCounter;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.use_cases.exceptions.HCEPluginReactivationRequired;
import com.garlaro.hce_wallet.use_cases.exceptions.InsecureEnvironmentException;
import com.garlaro.hce_wallet.use_cases.results.ToggleState;
import com.garlaro.hce_wallet.utils.DeviceUtils;
import com.garlaro.hce_wallet.utils.CryptoUtils;
import com.garlaro.hce_wallet.utils.Logger;
import com.garlaro.hce_wallet.wsapi.WalletServerService;
import com.garlaro.hce_wallet.wsapi.exceptions.AccountLockedException;
import com.garlaro.hce_wallet.wsapi.exceptions.ApplicationNotSupportedException;
import com.garlaro.hce_wallet.wsapi.exceptions.GenericWalletServerAPIException;
import com.garlaro.hce_wallet.wsapi.exceptions.WalletDeletedOnServerException;
import com.garlaro.hce_wallet.wsapi.exceptions.WrongPinException;
import com.garlaro.hce_wallet.wsapi.model.LoginRequestBody;
import com.garlaro.hce_wallet.wsapi.model.LoginResponse;

import java.io.IOException;

import javax.inject.Provider;

public class LoginUseCase extends BaseUseCase {

    /**
     * Injected by LoginUseCaseMembersInjector. Each field holding a Provider is asked for its use
     * case only when that step runs.
     */
    WalletSettingsStore walletSettingsStore;
    Provider<UpdateWalletDataUseCase> deviceUpdateUseCaseProvider;
    Provider<ReactivateWalletUseCase> reactivateUseCaseProvider;
    Provider<ResetWalletUseCase> walletCleanerProvider;
    Provider<MigrationUseCase> migrationUseCaseProvider;
    Provider<CardStatusSyncUseCase> cardStatusUseCaseProvider;
    Provider<ConfigurationUseCase> configurationUseCaseProvider;
    ChangeCardVisibilityUseCase storedCardsUpdater;
    Context context;
    SeitcPlugin hcePlugin;
    GcmTokenFetcher gcmRegistrar;
    CryptoUtils hashUtils;
    DeviceFingerprint sessionKeyProvider;
    WalletServerService walletServerService;
    SequenceCounter sequenceCounter;
    UserIdProvider userIdProvider;
    WalletConfig deviceInfo;
    /**
     * Set by setPin before doWork. It is used only inside the h2 hash.
     */
    private String pin;

    @Override
    public Object doWork() throws Exception {
        return loginAndSync();
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public ToggleState loginAndSync() throws Exception {

        // Any error response has already become an exception at this point, so the steps below run
        // only after a successful or upgrade-needed response.
        LoginResponse r = requestLogin();

        // A successful login lifts a payments lock left by an ApplicationNotSupported response.
        // The settings are saved only if the flag actually changed.
        boolean reset = false;
        if (walletSettingsStore.getSettings().isPaymentsLocked()) {
            walletSettingsStore.getSettings().setPaymentsLocked(false);
            reset = true;
        }

        if (reset) {
            walletSettingsStore.saveSettings();
        }

        final ToggleState toggleState = new ToggleState();

        state.setToken(r.getToken(), SessionManager.TokenStatus.Session);

        // The flagged steps run in a fixed order: reactivation, device update, migration,
        // configuration, card status. An exception in one stops the rest, and no ToggleState is
        // returned.
        if (r.isReactivationRequired()) {
            reactivateUseCaseProvider.get().reactivate();
        }
        if (r.isDeviceUpdateDataRequired()) {
            // Passing true skips the activation check in runDeviceUpdate, so an update the server
            // asked for runs even when the plugin is not activated.
            runDeviceUpdate(true);
        }
        if (r.isMigrationRequired()) {
            migrationUseCaseProvider.get().doWork();
        }
        if (r.isConfigurationUpdateRequired()) {
            configurationUseCaseProvider.get().fetchConfiguration();
        }
        if (r.isCardStatusUpdateRequired()) {
            cardStatusUseCaseProvider.get().fetchCardStatus();
        }

        // Runs on every successful login, whether or not any step above was flagged.
        storedCardsUpdater.changeVisibility();

        // force plugin reactivation
        if (storedState.isPluginLoginRequired()) {
            // Thrown after all the syncs have finished, so their effects stay in place.
            throw new HCEPluginReactivationRequired();
        }

        // environment security check
        Object environmentCheck = android.support.v4.b.a.a_2.checkEnvironment(context, r.isPinChangeRequired(), "");
        if (environmentCheck != null) {
            runDeviceUpdate(false);

            walletCleanerProvider.get().resetWallet();
            throw new InsecureEnvironmentException();
        }


        // Token could be fetched successfully but different that
        // the one we have on record
        boolean gcmTokenChanged = isGcmTokenChanged();
        // When the server already asked for a device update, it ran above, so a changed token does
        // not start a second one. With false, this update also needs an activated plugin.
        if (gcmTokenChanged && !r.isDeviceUpdateDataRequired()) {
            runDeviceUpdate(false);
        }
        // The response flags map one to one: vibration from upgrade needed, sound from PIN change
        // required, light from migration required.
        toggleState.setVibration(r.isUpgradeNeededSuccessResponse());
        toggleState.setSound(r.isPinChangeRequired());
        toggleState.setLight(r.isMigrationRequired());

        return toggleState;
    }

    private void runDeviceUpdate(boolean onlyHce) throws Exception {
        // Example: with onlyHce false and the plugin not activated, this returns at once; with
        // onlyHce true, the update always runs.
        if (!onlyHce && !hcePlugin.isActivated()) {
            return;
        }
        deviceUpdateUseCaseProvider.get().doWork();
    }

    private LoginResponse requestLogin() throws Exception {
        // destroy previous session
        state.clearSession();

        // The same sequence number goes into both the h3 hash and the request body.
        int seqenceNumber = sequenceCounter.next();
        // h2 = hash(certificate hash + PIN) and h3 = hash(certificate hash + fingerprint + h2 +
        // sequence number). Both are plain string concatenations, with the int appended in
        // decimal.
        String h2 = hashUtils.hashString(deviceInfo.getCertificateHash() + pin);
        String h3 = hashUtils.hashString(deviceInfo.getCertificateHash() + sessionKeyProvider.getFingerprint() + h2 + seqenceNumber);

        LoginRequestBody loginRequestBody = new LoginRequestBody();

        loginRequestBody.setSequenceNumber(seqenceNumber);
        loginRequestBody.setAppVersion(DeviceUtils.getAppVersionCode(context));

        // h3 is the first argument of the login call. checkResponse runs before any field of r is
        // read.
        LoginResponse r = walletServerService.login(h3, loginRequestBody).execute().body();
        checkResponse(r, LoginResponse.class);

        // An upgrade-needed response is let through like a success, so loginAndSync still runs and
        // reports it in the vibration toggle.
        if (!r.isSuccess() && !r.isUpgradeNeededSuccessResponse()) {
            if (r.isWrongPinErrorResponse()) {
                throw new WrongPinException(r.getRequestId(), r.getResult());
            }

            if (r.isAccountLockedErrorResponse()) {
                throw new AccountLockedException(r.getRequestId(), r.getResult());
            }

            // Payments are locked and saved before the throw. The next successful login clears the
            // lock in loginAndSync.
            if (r.isApplicationNotSupportedErrorResponse()) {
                walletSettingsStore.getSettings().setPaymentsLocked(true);
                walletSettingsStore.saveSettings();

                throw new ApplicationNotSupportedException(r.getRequestId(), r.getResult());
            }

            if (r.isWalletDeletedErrorResponse()) {
                // The local wallet is reset before WalletDeletedOnServerException is thrown.
                walletCleanerProvider.get().resetWallet();

                throw new WalletDeletedOnServerException(r.getRequestId(), r.getResult());
            }

            // Any other failure becomes a generic exception that carries the request id and
            // result.
            throw new GenericWalletServerAPIException(r.getRequestId(), r.getResult());
        }

        Logger.logMessage("upd: " + r.isDeviceUpdateDataRequired()
                + ", csu: " + r.isCardStatusUpdateRequired()
                + ", mig: " + r.isMigrationRequired()
                + ", con: " + r.isConfigurationUpdateRequired()
                + ", rea: " + r.isReactivationRequired()
                + ", pin: " + r.isPinChangeRequired());
        return r;
    }

    private boolean isGcmTokenChanged() throws IOException {
        // A fresh token is fetched on every login and compared by hash, because only the hash is
        // kept in settings. A stored hash that is null counts as changed.
        String gcmToken = gcmRegistrar.fetchToken(context);
        String gcmTokenHash = hashUtils.hashString(gcmToken);
        String lastGcmTokenHash = walletSettingsStore.getSettings().getLastGcmTokenHash();
        return !gcmTokenHash.equals(lastGcmTokenHash);
    }

}
