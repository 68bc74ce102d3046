/*
 * Changes the wallet PIN on the server. setPins stores the old and new PIN, and then changePin
 * (also reached through doWork) may first run a RegisterWalletUseCase, sends both PINs, and maps
 * specific error responses to exceptions. On success it stores the returned token, sets the
 * long-PIN flag in the wallet settings and saves them, and calls startActivation on the onboarding
 * state. setPins must be called before changePin, because sendChangePin reads both fields.
 */
package com.garlaro.hce_wallet.use_cases;

import android.content.Context;

import com.garlaro.hce_wallet.state.UserIdProvider;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.use_cases.results.PaymentResult;
import com.garlaro.hce_wallet.wsapi.WalletServerService;
import com.garlaro.hce_wallet.wsapi.exceptions.PinChangeNotAllowedException;
import com.garlaro.hce_wallet.wsapi.exceptions.WrongPinException;
import com.garlaro.hce_wallet.wsapi.model.ChangePinRequestBody;
import com.garlaro.hce_wallet.wsapi.model.ChangePinResponse;

import javax.inject.Provider;

public class ChangePinUseCase extends BaseUseCase
{
    
    Context context;
    WalletServerService walletServer;
    OnboardingState pinStore;
    UserIdProvider stateManager;
    Provider<RegisterWalletUseCase> pinCheckProvider;
    WalletSettingsStore secureStore;
    
    private String oldPin;
    private String newPin;
    
    @Override
    public Object doWork() throws Exception
    {
        return changePin();
    }
    
    public void setPins(final String oldPin, final String newPin)
    {
        // A null old PIN becomes an empty string, while a null new PIN is kept as null.
        this.oldPin = oldPin != null ? oldPin : "";
        this.newPin = newPin;
    }
    
    private ChangePinResponse sendChangePin() throws Exception
    {
        ChangePinRequestBody body = new ChangePinRequestBody();
        body.setOldPin(oldPin);
        body.setPin(newPin);
        
        return walletServer.changePin(body).execute().body();
    }
    
    public PaymentResult changePin() throws Exception
    {
        // The RegisterWalletUseCase is fetched from its provider and run only when
        // isAddingFirstCard is false. Its result is ignored, but an exception from it stops the
        // change before any request is sent.
        if(!pinStore.isAddingFirstCard())
            pinCheckProvider.get().doWork();
        
        final ChangePinResponse response = sendChangePin();
        
        checkResponse(response, ChangePinResponse.class);
        // These two PIN errors are tested before checkSessionExpired and checkSuccess, so they
        // surface as PinChangeNotAllowedException or WrongPinException instead of going through
        // the general checks.
        if(response.isPinChangeNotAllowedResponseError())
        {
            throw new PinChangeNotAllowedException(response.getRequestId(), response.getResult());
        }
        if(response.isWrongPinResponseError())
        {
            throw new WrongPinException(response.getRequestId(), response.getResult());
        }
        checkSessionExpired(response);
        checkSuccess(response);
        storeToken(response);
        // after changing pin, long pin is always used
        secureStore.getSettings().setLongPINInUse(true);
        secureStore.saveSettings();
        pinStore.startActivation();
        
        return new PaymentResult();
    }
}
