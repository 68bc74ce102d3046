/*
 * Static setters that assign ChangePinUseCase's package-private dependency fields one at a time.
 * ChangePinUseCaseFactory.create calls each of them right after construction. They only assign,
 * with no checks, so a field stays null until its setter runs.
 */
package com.garlaro.hce_wallet.use_cases;

import android.content.Context;

import com.garlaro.hce_wallet.state.UserIdProvider;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

import javax.inject.Provider;

public final class ChangePinUseCaseInjector {
  public static void setContext(ChangePinUseCase instance, Context context) {
    instance.context = context;
  }

  public static void setWalletServer(ChangePinUseCase instance, WalletServerService walletServer) {
    instance.walletServer = walletServer;
  }

  /**
   * This stores the provider itself rather than a resolved RegisterWalletUseCase.
   */
  public static void setPinCheckProvider(ChangePinUseCase instance, Provider<RegisterWalletUseCase> pinCheckProvider) {
    instance.pinCheckProvider = pinCheckProvider;
  }

  public static void setStateManager(ChangePinUseCase instance, UserIdProvider stateManager) {
    instance.stateManager = stateManager;
  }

  public static void setPinStore(ChangePinUseCase instance, OnboardingState pinStore) {
    instance.pinStore = pinStore;
  }

  public static void setSecureStore(ChangePinUseCase instance, WalletSettingsStore secureStore) {
    instance.secureStore = secureStore;
  }
}
