/*
 * Pulls the full card list from the wallet server, validates the reply with the base-class checks
 * and stores its token. When the reply names a VCardId, it saves that card's profile, deletes the
 * file kept under the last-sync key and persists two settings flags. A reply without a VCardId
 * ends the run after the token is stored, with no other local change.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.storage.FileStorage;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.StorageKeys;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.wsapi.WalletServerService;
import com.garlaro.hce_wallet.wsapi.model.GetAllCardsResponse;

public class MigrationUseCase extends BaseUseCase<Void> {

    WalletServerService walletServer;

    CardStore cardStore;

    StorageKeys storageKeys;

    FileStorage fileStorage;

    WalletSettingsStore walletSettingsStore;

    @Override
    public Void doWork() throws Exception {
        GetAllCardsResponse response = walletServer.getAllCards().execute().body();

        checkResponse(response, GetAllCardsResponse.class);
        checkSessionExpired(response);
        checkSuccess(response);
        storeToken(response);

        if (response.getVCardId() == null) {
            return null;
        }

        // The profile takes six values from the reply, with the VCardId passed first.
        cardStore.saveProfile(
                response.getVCardId(),
                response.getTokenId(),
                response.getTokenStatus(),
                response.getTokenExpireDate(),
                response.getCardType(),
                response.getSchemaId()
        );

        // The last-sync file is removed before the flags are set, so it is already gone if saving
        // the settings fails.
        fileStorage.deleteFile(storageKeys.getLastSyncKey());
        // The flags are persisted only by saveSettings(). An exception above leaves them unset.
        walletSettingsStore.getSettings().setMigratedFromV1(true);
        walletSettingsStore.getSettings().setShouldCallUpdateWalletDataWhenActivatingHCECard(true);
        walletSettingsStore.saveSettings();

        return null;
    }
}
