/*
 * Re-activates the HCE plugin using a new activation code from the server. reactivate resets the
 * plugin wallet, requests the code from the wallet server, checks the response and stores its
 * token. It then passes the user id and code to the injected ActivateWalletUseCase as
 * authenticated credentials and runs its activate.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.UserIdProvider;
import com.garlaro.hce_wallet.utils.Logger;
import com.garlaro.hce_wallet.wsapi.WalletServerService;
import com.garlaro.hce_wallet.wsapi.model.ReactivateWalletResponse;

public class ReactivateWalletUseCase extends BaseUseCase {

    SeitcPlugin hcePlugin;

    WalletServerService walletServerService;

    ActivateWalletUseCase activateUseCase;

    UserIdProvider userIdProvider;

    @Override
    public Object doWork() throws Exception {
        return reactivate();
    }

    public Void reactivate() throws Exception {
        hcePlugin.resetWallet();

        ReactivateWalletResponse r = walletServerService.reactivateWallet().execute().body();
        checkResponse(r, ReactivateWalletResponse.class);
        checkSessionExpired(r);
        checkSuccess(r);

        storeToken(r);

        Logger.logMessage("srv cod: " + (r.getActivationCode() == null ? "null" : "***"));
        // authenticated is true, so ActivateWalletUseCase never sets the manual-deactivation flag
        // on this path.
        activateUseCase.setCredentials(userIdProvider.getUserId3(), r.getActivationCode(), true);
        activateUseCase.activate();
        return null;
    }
}
