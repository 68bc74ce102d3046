/*
 * Builds the Intent that opens the license activity; readOnly must be called first, and only its
 * returned builder offers build, so the extra cannot be left out.
 */
package com.garlaro.hce_wallet.ui.newcard.hce;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class HCEPluginLicenseActivity$$IntentBuilder {
  public class ReadOnlyIntentBuilder {
    public Intent build() {
      // Extras are copied into the intent at build time.
      intent.putExtras(bundler.get());
      return intent;
    }
  }

  private Intent intent;

  private Bundler bundler = Bundler.create();

  public HCEPluginLicenseActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, HCEPluginLicenseActivity.class);
  }

  public ReadOnlyIntentBuilder readOnly(boolean value) {
    bundler.put("readOnly", value);
    return new ReadOnlyIntentBuilder();
  }
}
