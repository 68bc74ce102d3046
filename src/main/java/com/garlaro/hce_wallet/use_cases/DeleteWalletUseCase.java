/*
 * Asks the server to delete the wallet. If the response passes checkResponse and checkSuccess, it
 * runs resetWallet on the injected ResetWalletUseCase.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.wsapi.WalletServerService;
import com.garlaro.hce_wallet.wsapi.model.DeleteWalletResponse;

public class DeleteWalletUseCase extends BaseUseCase
{
    
    WalletServerService walletServer;
    ResetWalletUseCase resetWalletUseCase;

    @Override
    public Object doWork() throws Exception
    {
        return deleteWallet();
    }

    public Void deleteWallet() throws Exception
    {
        DeleteWalletResponse response = walletServer.deleteWallet().execute().body();
        
        checkResponse(response, DeleteWalletResponse.class);
        // storeToken runs before checkSuccess, so a returned token is kept even when the success
        // check then throws.
        storeToken(response);
        checkSuccess(response);
        resetWalletUseCase.resetWallet();
        
        return null;
    }
    
}
