/*
 * Builds the launch Intent for CardTermsActivity in two steps. cardId wraps the id with Parceler
 * into a bundle, and the returned ExtrasIntentBuilder's build copies that bundle into the Intent,
 * so build can be reached only after an id is given.
 */
package com.garlaro.hce_wallet.ui.card.terms;

import android.content.Context;
import android.content.Intent;

import com.garlaro.hce_wallet.state.stored.model.CardId;

import org.parceler.Parcels;

/**
 * Builder for the intent to launch {@link com.garlaro.hce_wallet.ui.card.terms.CardTermsActivity}.
 */
public class CardTermsActivity$$IntentBuilder {
  private Intent intent;

  private com.f2prateek.dart.henson.Bundler bundler = com.f2prateek.dart.henson.Bundler.create();

  public CardTermsActivity$$IntentBuilder(Context context) {
    this.intent = new Intent(context, CardTermsActivity.class);
  }

  public ExtrasIntentBuilder cardId(CardId cardId) {
    bundler.put("cardId", Parcels.wrap(cardId));
    return new ExtrasIntentBuilder();
  }


  public class ExtrasIntentBuilder {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
