/*
 * Static setters that assign BaseActivity's four package-private dependencies. Being in the same
 * package lets them reach fields that have no public setters, and each call simply overwrites the
 * field on the given activity.
 */
package com.garlaro.hce_wallet.ui.base;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;

import javax.inject.Provider;

import nucleus.presenter.Presenter;

public final class BaseActivityInjector<P extends Presenter> {
  /**
   * No null check is made, so a null value only fails later, when the activity first reads the
   * field.
   */
  public static <P extends Presenter> void setStoredState(BaseActivity<P> target,
      WalletSettingsStore storedState) {
    target.storedState = storedState;
  }

  public static <P extends Presenter> void setPluginProvider(BaseActivity<P> target,
      Provider<SeitcPlugin> pluginProvider) {
    target.pluginProvider = pluginProvider;
  }

  public static <P extends Presenter> void setSessionState(BaseActivity<P> target,
      SessionManager sessionState) {
    target.sessionState = sessionState;
  }

  public static <P extends Presenter> void setRegistrationState(BaseActivity<P> target,
      OnboardingState registrationState) {
    target.registrationState = registrationState;
  }
}
