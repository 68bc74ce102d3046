/*
 * Static setters that write AppInfoUseCase's package-private fields directly, one field per
 * method, with no null checks; they rely on staying in the same package as AppInfoUseCase.
 */
package com.garlaro.hce_wallet.use_cases;

import android.content.Context;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.DeviceFingerprint;
import com.garlaro.hce_wallet.state.stored.CardStore;

public final class AppInfoUseCaseInjector {
  public static void setContext(AppInfoUseCase instance, Context context) {
    instance.context = context;
  }

  public static void setWalletPlugin(AppInfoUseCase instance, SeitcPlugin walletPlugin) {
    instance.walletPlugin = walletPlugin;
  }

  public static void setWalletState(AppInfoUseCase instance, DeviceFingerprint walletState) {
    instance.walletState = walletState;
  }

  public static void setCardStore(AppInfoUseCase instance, CardStore cardStore) {
    instance.cardStore = cardStore;
  }
}
