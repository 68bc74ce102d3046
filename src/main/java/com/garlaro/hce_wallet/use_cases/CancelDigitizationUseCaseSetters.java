/*
 * Static setters fill the two package-private fields specific to the cancel use case; the base
 * fields go through BaseUseCaseSetters.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

public final class CancelDigitizationUseCaseSetters {

    public static void setWalletServerService(CancelDigitizationUseCase instance, WalletServerService v) {
        instance.walletServerService = v;
    }

    public static void setCardStore(CancelDigitizationUseCase instance, CardStore v) {
        instance.cardStore = v;
    }
}
