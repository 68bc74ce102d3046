/*
 * Holds an explicit Intent aimed at NewCardTypeActivity together with a Bundler for its extras.
 */
package com.garlaro.hce_wallet.ui.newcard;

import android.content.Context;
import android.content.Intent;

public class NewCardTypeActivity$$IntentBuilder {
  private Intent intent;

  private com.f2prateek.dart.henson.Bundler bundler = com.f2prateek.dart.henson.Bundler.create();

  public NewCardTypeActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, NewCardTypeActivity.class);
  }

  /**
   * Every call merges the bundler's extras into the same Intent and returns that instance.
   */
  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
