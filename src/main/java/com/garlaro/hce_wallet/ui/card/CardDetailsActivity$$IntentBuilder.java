/*
 * Builds the Intent that opens CardDetailsActivity as a fixed chain: cardId, then
 * setShowTransactions, then build. Because each step returns only the next step's type, both
 * extras are set before an Intent can be built. Every step writes into the shared bundler, and
 * build copies that bundle into the intent made by the constructor.
 */
package com.garlaro.hce_wallet.ui.card;

import android.content.Context;
import android.content.Intent;

import com.garlaro.hce_wallet.state.stored.model.CardId;

import org.parceler.Parcels;

public class CardDetailsActivity$$IntentBuilder {

  public CardDetailsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, CardDetailsActivity.class);
  }

  private Intent intent;
  /**
   * Collects the extras across the steps until build copies them into the intent.
   */
  private com.f2prateek.dart.henson.Bundler bundler = com.f2prateek.dart.henson.Bundler.create();

  public CardDetailsActivity$$IntentBuilder.ShowTransactionsStep cardId(CardId value) {
    bundler.put("cardId", Parcels.wrap(value));
    return new CardDetailsActivity$$IntentBuilder.ShowTransactionsStep();
  }

  public class BuildStep {

    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }

  public class ShowTransactionsStep {

    public CardDetailsActivity$$IntentBuilder.BuildStep setShowTransactions(boolean value) {
      bundler.put("showTransactions", value);
      return new CardDetailsActivity$$IntentBuilder.BuildStep();
    }
  }
}
