/*
 * Static setters write each of the eight package-private dependencies of the wallet-data use case;
 * the base fields are set separately through BaseUseCaseSetters. Because they assign fields
 * directly, this class must stay in the same package as the use case.
 */
package com.garlaro.hce_wallet.use_cases;

import android.content.Context;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.GcmTokenFetcher;
import com.garlaro.hce_wallet.state.UserIdProvider;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.utils.CryptoUtils;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

public final class UpdateWalletDataUseCaseSetters {

    public static void setContext(UpdateWalletDataUseCase instance, Context v) {
        instance.context = v;
    }

    public static void setWalletServerService(UpdateWalletDataUseCase instance, WalletServerService v) {
        instance.walletServerService = v;
    }

    public static void setPlugin(UpdateWalletDataUseCase instance, SeitcPlugin v) {
        instance.plugin = v;
    }

    public static void setCardStore(UpdateWalletDataUseCase instance, CardStore v) {
        instance.cardStore = v;
    }

    /**
     * The GcmTokenFetcher is stored in the field named walletState, which doWork uses to fetch the
     * token.
     */
    public static void setWalletState(UpdateWalletDataUseCase instance, GcmTokenFetcher v) {
        instance.walletState = v;
    }

    /**
     * The UserIdProvider is stored in userSession, which supplies the user id when a card id is
     * set.
     */
    public static void setUserSession(UpdateWalletDataUseCase instance, UserIdProvider v) {
        instance.userSession = v;
    }

    /**
     * The CryptoUtils instance is stored in hasher, which hashes the GCM token after a successful
     * update.
     */
    public static void setHasher(UpdateWalletDataUseCase instance, CryptoUtils v) {
        instance.hasher = v;
    }

    public static void setStoredSettings(UpdateWalletDataUseCase instance, WalletSettingsStore v) {
        instance.storedSettings = v;
    }
}
