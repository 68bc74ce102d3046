/*
 * Two-step Intent builder for HCECardTCActivity: cardId returns ExtrasStep, the only type that has
 * build(), so this builder cannot produce an intent without that extra.
 */
package com.garlaro.hce_wallet.ui.newcard.hce.terms;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;
import com.garlaro.hce_wallet.state.stored.model.CardId;

import org.parceler.Parcels;

public class HCECardTCActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler;

  public HCECardTCActivity$$IntentBuilder(Context context) {
    this.intent = new Intent(context, HCECardTCActivity.class);
    this.bundler = Bundler.create();
  }

  public ExtrasStep cardId(CardId cardId) {
    // The key must match the one that HCECardTCActivity$$ExtraInjector reads.
    this.bundler.put("cardId", Parcels.wrap(cardId));
    return new ExtrasStep();
  }

  public class ExtrasStep {
    public ExtrasStep() {
    }

    public Intent build() {
      // Each build call copies the bundle onto the same intent object.
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
