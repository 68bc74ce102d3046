package com.garlaro.hce_wallet.ui.main;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class WalletActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public WalletActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, WalletActivity.class);
  }

  public WalletActivity$$IntentBuilder skipNavigation(boolean value) {
    bundler.put("skipNavigation", value);
    return this;
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
