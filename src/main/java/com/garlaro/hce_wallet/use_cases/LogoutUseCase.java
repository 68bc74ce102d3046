/*
 * Sends a logout request for a given token. setToken returns the instance for chaining, and logout
 * reads the response body but ignores it, returning null.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.mvp.UseCase;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

public class LogoutUseCase extends UseCase {

    WalletServerService walletServerService;

    private String token;

    public LogoutUseCase() {
    }

    @Override
    public Object doWork() throws Exception {
        return logout();
    }

    public LogoutUseCase setToken(String token) {
        this.token = token;
        return this;
    }

    public Void logout() throws Exception {
        walletServerService.logout(token).execute().body();

        return null;
    }
}
