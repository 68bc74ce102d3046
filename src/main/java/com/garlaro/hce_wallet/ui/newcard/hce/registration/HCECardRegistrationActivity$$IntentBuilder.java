/*
 * Builds the Intent that opens HCECardRegistrationActivity in two steps: cardId has to be supplied
 * first, because only the ExtrasStep it returns offers build(), which copies the collected extras
 * onto the intent.
 */
package com.garlaro.hce_wallet.ui.newcard.hce.registration;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;
import com.garlaro.hce_wallet.state.stored.model.CardId;

import org.parceler.Parcels;

public class HCECardRegistrationActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler;

  public HCECardRegistrationActivity$$IntentBuilder(Context context) {
    this.intent = new Intent(context, HCECardRegistrationActivity.class);
    this.bundler = Bundler.create();
  }

  public ExtrasStep cardId(CardId cardId) {
    // Wrapped with Parceler under the same key that the extra injector reads back.
    this.bundler.put("cardId", Parcels.wrap(cardId));
    return new ExtrasStep();
  }

  /**
   * An inner class, so build() shares this builder's intent and bundler.
   */
  public class ExtrasStep {
    public ExtrasStep() {
    }

    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
