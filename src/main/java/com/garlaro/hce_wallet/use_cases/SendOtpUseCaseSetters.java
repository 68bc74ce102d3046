/*
 * Static setters fill the two package-private fields specific to the OTP-send use case; the base
 * fields are set by BaseUseCaseSetters.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

public final class SendOtpUseCaseSetters {

    public static void setWalletServerService(SendOtpUseCase instance, WalletServerService v) {
        instance.walletServerService = v;
    }

    public static void setCardStore(SendOtpUseCase instance, CardStore v) {
        instance.cardStore = v;
    }
}
