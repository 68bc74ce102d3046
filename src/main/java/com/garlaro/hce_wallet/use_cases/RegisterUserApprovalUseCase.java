/*
 * Approves the user for a card on the wallet server and then updates local card and wallet
 * settings to match. After the response checks and storeToken, it may relabel the card, may
 * refresh wallet data and the device fingerprint, makes this card the default HCE card if no valid
 * default exists, and marks the card's terms accepted. A settings flag links activations: the
 * first approval sets the flag, and later approvals see it and run upgradeFingerprint. Settings
 * changes from this flow are saved in one call at the end.
 */
package com.garlaro.hce_wallet.use_cases;

import android.text.TextUtils;

import com.garlaro.hce_wallet.state.DeviceFingerprint;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.state.stored.model.CardAuthState;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.state.stored.model.WalletSettings;
import com.garlaro.hce_wallet.use_cases.results.ReversalResult;
import com.garlaro.hce_wallet.utils.Logger;
import com.garlaro.hce_wallet.wsapi.WalletServerService;
import com.garlaro.hce_wallet.wsapi.exceptions.GenericWalletServerAPIException;
import com.garlaro.hce_wallet.wsapi.model.RegisterUserApprovalResponse;

import javax.inject.Provider;

public class RegisterUserApprovalUseCase extends BaseUseCase {

    WalletServerService walletServer;

    CardStore cardStorage;

    WalletSettingsStore settingsStore;

    DeviceFingerprint deviceFingerprint;

    /**
     * A provider rather than an instance, so an UpdateWalletDataUseCase is obtained only when
     * upgradeFingerprint runs.
     */
    Provider<UpdateWalletDataUseCase> cardUpdaterProvider;

    private CardId cardId;

    @Override
    public Object doWork() throws Exception {
        return registerUser();
    }

    public void setCardId(CardId cardId) {
        this.cardId = cardId;
    }

    public ReversalResult registerUser() throws Exception {
        RegisterUserApprovalResponse body = walletServer.registerUserApproval(cardId.getVCardId()).execute().body();

        checkResponse(body, RegisterUserApprovalResponse.class);
        checkSessionExpired(body);
        // An already-registered response is accepted like a success, so repeating the approval for
        // the same card does not throw.
        if (!body.isAlreadyRegistered() && !body.isSuccess()) {
            throw new GenericWalletServerAPIException(body.getRequestId(), body.getResult());
        }
        storeToken(body);

        // TextUtils.isEmpty is true for both null and "", so the label changes only when the
        // server sent a status.
        if (!TextUtils.isEmpty(body.getTokenStatus())) {
            cardStorage.setCardLabel(cardId, body.getTokenStatus());
        }

        // On the first approval the flag is false, so the upgrade is skipped and the flag is set
        // true and saved further down. A later approval then finds it true and runs
        // upgradeFingerprint.
        if (settingsStore.getSettings().isShouldCallUpdateWalletDataWhenActivatingHCECard()) {
            upgradeFingerprint();
        }

        String defaultHceCardId = settingsStore.getSettings().getDefaultHCECardId();

        boolean saveSettings = false;
        Object defaultCard = null;
        if(defaultHceCardId != null) {
            // The existing default is kept only if findCards returns non-null for that id as a
            // non-physical card with auth. A null result, or no default id at all, makes this card
            // the default.
            defaultCard = cardStorage.findCards(CardAuthState.create().withCardId(CardId.createFromVCardId(defaultHceCardId)).withPhysical(false).withAuth(true));
        }

        if (defaultCard == null) {
            // The change is made on the object getSettings returns and is persisted only by the
            // guarded saveSettings call below.
            settingsStore.getSettings().setDefaultHCECardId(cardId.getVCardId());
            saveSettings = true;
        }

        // Any exception from upgradeFingerprint propagates before this point, leaving the terms
        // unaccepted and the default-card and flag changes unsaved.
        cardStorage.markTermsAccepted(cardId);

        if (!settingsStore.getSettings().isShouldCallUpdateWalletDataWhenActivatingHCECard()) {
            settingsStore.getSettings().setShouldCallUpdateWalletDataWhenActivatingHCECard(true);
            saveSettings = true;
        }

        // saveSettings runs once, and only when the default card or the flag changed.
        if (saveSettings) {
            settingsStore.saveSettings();
        }

        return new ReversalResult();
    }

    private void upgradeFingerprint() throws Exception {
        // Update wallet data for the card, then store a fresh device fingerprint.
        final UpdateWalletDataUseCase update = cardUpdaterProvider.get();
        // The card id must be set first, because the update works on the card being approved.
        update.setCardId(cardId);
        update.doWork();

        Logger.logMessage("fng upgrade");
        final WalletSettings settings = settingsStore.getSettings();
        // Clears the override and records a fingerprint built with buildFingerprint(false). This
        // saveSettings runs here whatever happens to the guarded save in registerUser.
        settings.setOverridenUserIdForDeviceFingerprint(null);
        settings.setDeviceFingerprintAtRegistration(deviceFingerprint.buildFingerprint(false));
        settingsStore.saveSettings();
    }
}
