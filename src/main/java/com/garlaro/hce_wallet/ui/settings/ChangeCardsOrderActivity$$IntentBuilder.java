/*
 * Builds the explicit Intent that opens ChangeCardsOrderActivity. Nothing in this class adds to
 * the Bundler, so build() attaches its contents as extras and returns the same Intent object on
 * every call.
 */
package com.garlaro.hce_wallet.ui.settings;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class ChangeCardsOrderActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public ChangeCardsOrderActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, ChangeCardsOrderActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
