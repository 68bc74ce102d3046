/*
 * Base presenter that runs server logout as a restartable operation and detects expired sessions.
 * logout copies the current token into mLogoutSessionId, starts LOGOUT_OP and clears the local
 * session. The token is kept through recreation by the @State field, so a restarted operation
 * sends the same token.
 */
package com.garlaro.hce_wallet.ui.base;

import android.os.Bundle;

import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.use_cases.LogoutUseCase;
import com.garlaro.hce_wallet.wsapi.exceptions.SessionExpiredException;
import com.garlaro.mvp.StatefulPresenter;

import javax.inject.Provider;

import icepick.State;
import nucleus.view.ViewWithPresenter;
import rx.functions.Action2;
import rx.functions.Func0;

public class BaseRxPresenter<V extends ViewWithPresenter> extends StatefulPresenter<V> {

    protected static final int LOGOUT_OP = 999;

    @State String mLogoutSessionId;

    SessionManager sessionState;
    Provider<LogoutUseCase> logoutUseCaseProvider;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Both the result handler and the error handler stop the operation, so once it has
        // finished either way it is not restarted.
        restartableFirst(LOGOUT_OP,
                new Func0<rx.Observable<Void>>() {
                    @Override
                    public rx.Observable<Void> call() {
                        return logoutUseCaseProvider.get().setToken(mLogoutSessionId).execute();
                    };
                },
                new Action2<V, Void>() {
                    @Override
                    public void call(V view, Void response) {
                        stop(LOGOUT_OP);
                    }
                },
                new Action2<V, Throwable>() {
                    @Override
                    public void call(V view, Throwable error) {
                        stop(LOGOUT_OP);
                    }
                });
    }

    /**
     * Returns true only for SessionExpiredException, after the activity has been told; any other
     * error returns false for the caller to handle.
     */
    protected boolean handleSessionError(Throwable error, AuthorizedCallbacks activity) {
        if (error instanceof SessionExpiredException) {
            activity.handleSessionExpired();
            return true;
        }
        return false;
    }

    public void logout() {
        if (!sessionState.isValid()) {
            return;
        }
        // The token is copied before clearSession because the logout request reads
        // mLogoutSessionId rather than the session; without a valid session, logout does nothing.
        mLogoutSessionId = sessionState.getToken();
        start(LOGOUT_OP);
        sessionState.clearSession();
    }

}
