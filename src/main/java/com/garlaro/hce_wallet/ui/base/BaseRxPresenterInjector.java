/*
 * Static setters that give a BaseRxPresenter its session manager and logout use case provider by
 * writing its package-private fields directly; each call overwrites the previous value.
 */
package com.garlaro.hce_wallet.ui.base;

import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.use_cases.LogoutUseCase;

import javax.inject.Provider;

import nucleus.view.ViewWithPresenter;

public final class BaseRxPresenterInjector<V extends ViewWithPresenter> {
  public static <V extends ViewWithPresenter> void setSessionState(BaseRxPresenter<V> target,
      SessionManager sessionState) {
    target.sessionState = sessionState;
  }

  public static <V extends ViewWithPresenter> void setLogoutUseCaseProvider(BaseRxPresenter<V> target,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    target.logoutUseCaseProvider = logoutUseCaseProvider;
  }
}
