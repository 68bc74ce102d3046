/*
 * Builds the Intent that opens ChangePINActivity, and requires pinChangeContext before build() can
 * be reached.
 */
package com.garlaro.hce_wallet.ui.pin;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class ChangePINActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public ChangePINActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, ChangePINActivity.class);
  }

  /**
   * Only the returned ExtrasBuilder has build(), so no Intent can be built without this extra.
   */
  public ExtrasBuilder pinChangeContext(ChangePINActivity.PinChangeContext value) {
    bundler.put("pinChangeContext", value);
    return new ExtrasBuilder();
  }

  public class ExtrasBuilder {
    public Intent build() {
      // Copies what the bundler has gathered into the intent only at build time.
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
