package com.garlaro.hce_wallet.ui.main;

public final class WalletNavigatorFactory {
  public static WalletNavigator newInstance() {
    return new WalletNavigator();
  }
}
