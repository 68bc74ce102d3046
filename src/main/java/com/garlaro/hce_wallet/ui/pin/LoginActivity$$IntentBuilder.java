/*
 * Builds the Intent that opens LoginActivity. The screen takes no extras, so build() copies an
 * untouched bundler into it.
 */
package com.garlaro.hce_wallet.ui.pin;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class LoginActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public LoginActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, LoginActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
