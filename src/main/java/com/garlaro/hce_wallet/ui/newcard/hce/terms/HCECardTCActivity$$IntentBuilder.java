package com.garlaro.hce_wallet.ui.newcard.hce.terms;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.a.a_2;
import com.garlaro.hce_wallet.state.stored.model.CardId;

import org.parceler.e;

public class HCECardTCActivity$$IntentBuilder {
  private Intent intent;

  private a_2 bundler;

  public HCECardTCActivity$$IntentBuilder(Context context) {
    this.intent = new Intent(context, HCECardTCActivity.class);
    this.bundler = a_2.a();
  }

  /**
   * build() is reachable only through cardId, so every intent built here carries the required
   * extra.
   */
  public ExtrasStep cardId(CardId cardId) {
    this.bundler.a("cardId", e.a(cardId));
    return new ExtrasStep();
  }

  public class ExtrasStep {
    public ExtrasStep() {
    }

    public Intent build() {
      // Repeated build() calls return the same Intent with the extras put again.
      intent.putExtras(bundler.b());
      return intent;
    }
  }
}
