package com.garlaro.hce_wallet.ui.main;

import com.garlaro.hce_wallet.state.stored.OnboardingState;

public final class WalletBroadcastHandlerInjector {
  public static void injectWalletState(WalletBroadcastHandler instance, OnboardingState walletState) {
    instance.walletState = walletState;
  }
}
