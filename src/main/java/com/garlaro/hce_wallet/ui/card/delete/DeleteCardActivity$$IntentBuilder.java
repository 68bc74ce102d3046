/*
 * Builds the launch Intent for DeleteCardActivity in two steps. cardId wraps the id and stores it
 * in the bundler. The returned BuildStep then copies the bundle into the intent made by the
 * constructor. build is only reachable through cardId, so the required extra is always set.
 */
package com.garlaro.hce_wallet.ui.card.delete;

import android.content.Context;
import android.content.Intent;

import com.garlaro.hce_wallet.state.stored.model.CardId;

import org.parceler.Parcels;

public class DeleteCardActivity$$IntentBuilder {

  public DeleteCardActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, DeleteCardActivity.class);
  }

  private Intent intent;
  private com.f2prateek.dart.henson.Bundler bundler = com.f2prateek.dart.henson.Bundler.create();

  public DeleteCardActivity$$IntentBuilder.BuildStep cardId(CardId value) {
    bundler.put("cardId", Parcels.wrap(value));
    return new DeleteCardActivity$$IntentBuilder.BuildStep();
  }

  public class BuildStep {

    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
