package com.garlaro.hce_wallet.ui.main;

public final class WalletBroadcastHandlerFactory {
  public static WalletBroadcastHandler newInstance() {
    return new WalletBroadcastHandler();
  }
}
