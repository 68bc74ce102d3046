/*
 * Builds the Intent that opens the OTP authorization screen. cardId stores the Parcels-wrapped
 * CardId under the "cardId" key the extra injector expects, and Launcher.build attaches the
 * gathered extras to that Intent before returning it.
 */
package com.garlaro.hce_wallet.ui.newcard.physical.authorization;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;
import com.garlaro.hce_wallet.state.stored.model.CardId;

import org.parceler.Parcels;

public class OTPCardAuthorizationActivity$$IntentBuilder {

  public Launcher cardId(CardId cardId) {
    bundler.put("cardId", Parcels.wrap(cardId));
    return new Launcher();
  }

  public class Launcher {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }

  private Intent intent;

  private Bundler bundler;

  public OTPCardAuthorizationActivity$$IntentBuilder(Context context) {
    this.intent = new Intent(context, OTPCardAuthorizationActivity.class);
    this.bundler = Bundler.create();
  }
}
