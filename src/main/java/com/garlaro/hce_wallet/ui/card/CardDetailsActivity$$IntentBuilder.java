package com.garlaro.hce_wallet.ui.card;

import android.content.Context;
import android.content.Intent;

import com.garlaro.hce_wallet.state.stored.model.CardId;

import org.parceler.e;

/**
 * Step builder with a fixed order: cardId, then setShowTransactions, then build. An intent cannot
 * be built with either extra missing.
 */
public class CardDetailsActivity$$IntentBuilder {

  public CardDetailsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, CardDetailsActivity.class);
  }

  private Intent intent;
  private com.f2prateek.dart.a.a_2 bundler = com.f2prateek.dart.a.a_2.a();

  public CardDetailsActivity$$IntentBuilder.ShowTransactionsStep cardId(CardId value) {
    bundler.a("cardId", e.a(value));
    return new CardDetailsActivity$$IntentBuilder.ShowTransactionsStep();
  }

  public class BuildStep {

    /**
     * Adds the collected extras to the intent created in the constructor.
     */
    public Intent build() {
      intent.putExtras(bundler.b());
      return intent;
    }
  }

  public class ShowTransactionsStep {

    public CardDetailsActivity$$IntentBuilder.BuildStep setShowTransactions(boolean value) {
      bundler.a("showTransactions", value);
      return new CardDetailsActivity$$IntentBuilder.BuildStep();
    }
  }
}
