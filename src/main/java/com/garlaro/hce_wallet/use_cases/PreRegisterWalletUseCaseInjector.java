/*
 * Static setters that write the context, plugin and wallet server into a
 * PreRegisterWalletUseCase's package-visible fields, one per method, without checking for null;
 * the factory calls them after the base-class setters.
 */
package com.garlaro.hce_wallet.use_cases;

import android.content.Context;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

public final class PreRegisterWalletUseCaseInjector {
  public static void setContext(PreRegisterWalletUseCase instance, Context context) {
    instance.context = context;
  }

  public static void setPlugin(PreRegisterWalletUseCase instance, SeitcPlugin plugin) {
    instance.plugin = plugin;
  }

  public static void setWalletServer(PreRegisterWalletUseCase instance,
      WalletServerService walletServer) {
    instance.walletServer = walletServer;
  }
}
