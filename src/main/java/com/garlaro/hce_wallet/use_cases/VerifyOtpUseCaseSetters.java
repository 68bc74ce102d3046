/*
 * Static setters fill the two package-private fields specific to the OTP-verify use case; the base
 * fields are set by BaseUseCaseSetters.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

public final class VerifyOtpUseCaseSetters {

    public static void setWalletServerService(VerifyOtpUseCase instance, WalletServerService v) {
        instance.walletServerService = v;
    }

    public static void setCardStore(VerifyOtpUseCase instance, CardStore v) {
        instance.cardStore = v;
    }
}
