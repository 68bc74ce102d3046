package com.garlaro.hce_wallet.ui.main;

import com.f2prateek.dart.Dart;

public class WalletActivity$$ExtraInjector {
  /**
   * The extra is optional: without it the field keeps its default.
   */
  public static void inject(Dart.Finder finder, WalletActivity target, Object source) {
    Object object = finder.getExtra(source, "skipNavigation");
    if (object != null) {
      target.skipNavigation = (Boolean) object;
    }
  }
}
