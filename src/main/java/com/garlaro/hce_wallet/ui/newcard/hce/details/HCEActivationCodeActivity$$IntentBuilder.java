/*
 * Builds a plain Intent to open HCEActivationCodeActivity; no extras are declared, so build adds
 * an empty bundle.
 */
package com.garlaro.hce_wallet.ui.newcard.hce.details;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class HCEActivationCodeActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public HCEActivationCodeActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, HCEActivationCodeActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
