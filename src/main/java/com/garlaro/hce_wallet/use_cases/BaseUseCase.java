/*
 * Shared checks for use cases that call the wallet server. A subclass's doWork runs checkSession
 * before the request, then checkResponse, checkSessionExpired and checkSuccess on the reply in
 * that order, and storeToken once all three pass. checkResponse must come first because the two
 * later checks read the response and would fail on null. A wallet reset goes through the provider
 * only when the session is lost before activation.
 */
package com.garlaro.hce_wallet.use_cases;

import android.text.TextUtils;

import com.garlaro.mvp.UseCase;
import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.utils.Logger;
import com.garlaro.hce_wallet.wsapi.exceptions.GenericWalletServerAPIException;
import com.garlaro.hce_wallet.wsapi.exceptions.SessionExpiredException;
import com.garlaro.hce_wallet.wsapi.model.BaseResponse;
import com.garlaro.hce_wallet.wsapi.model.BaseTokenResponse;

import javax.inject.Provider;

public abstract class BaseUseCase<T> extends UseCase<T> {

    OnboardingState storedState;
    SessionManager state;
    /**
     * Held as a provider so the reset use case is only obtained on the paths that reset.
     */
    Provider<ResetWalletUseCase> activationProvider;

    /**
     * Replaces the session token while keeping the current status; a null or empty token leaves
     * the stored one in place.
     */
    protected void storeToken(BaseTokenResponse response) {
        if (TextUtils.isEmpty(response.getToken()))
            return;
        Logger.logMessage("new token");
        state.setToken(response.getToken(), state.getStatus());
    }

    /**
     * An activated wallet always passes, and an unactivated wallet with a valid session passes. An
     * unactivated wallet with an invalid session is reset and then fails with
     * SessionExpiredException.
     */
    void checkSession() throws Exception {
        if (!storedState.isActivated() && !state.isValid()) {
            Logger.logMessage("session lost during activation");
            activationProvider.get().resetWallet();
            throw new SessionExpiredException();
        }
    }

    /**
     * For a null response the request id is read from a new instance of the given class, or stays
     * "" if that instance can't be made, and a NO_RESPONSE error is thrown; a non-null response is
     * only logged.
     */
    void checkResponse(BaseResponse response, Class<? extends BaseResponse> clazz) throws GenericWalletServerAPIException {
        if (response != null) {
            Logger.logMessage("result: " + response.getRequestId() + "/" + response.getResult());
        } else {
            String requestId = "";
            try {
                requestId = clazz.newInstance().getRequestId();
            } catch (InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
            throw new GenericWalletServerAPIException(requestId, GenericWalletServerAPIException.NO_RESPONSE);
        }
    }

    /**
     * Always throws when the reply flags an expired session, but resets the wallet only before
     * activation. Callers run it ahead of checkSuccess so that expiry surfaces as its own
     * exception.
     */
    void checkSessionExpired(BaseResponse body) throws Exception {
        if (body.isSessionExpiredErrorResponse()) {
            Logger.logMessage("session expired");
            if (!storedState.isActivated()) {
                Logger.logMessage("...during activation");
                activationProvider.get().resetWallet();
            }
            throw new SessionExpiredException();
        }
    }

    void checkSuccess(BaseResponse response) throws GenericWalletServerAPIException {
        if (!response.isSuccess()) {
            throw new GenericWalletServerAPIException(response.getRequestId(), response.getResult());
        }
    }
}
