package com.garlaro.hce_wallet.ui.newcard.physical.terms;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;
import com.garlaro.hce_wallet.state.stored.model.CardId;

import org.parceler.Parcels;

/**
 * Builds the launch intent. cardId has to be set before build; it is wrapped with Parcels under
 * the key the extra injector unwraps.
 */
public class PhysicalCardTCActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public PhysicalCardTCActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, PhysicalCardTCActivity.class);
  }

  /**
   * Set the value to be bundled under {@code cardId}
   */
  public IntentFinisher cardId(CardId value) {
    bundler.put("cardId", Parcels.wrap(value));
    return new IntentFinisher();
  }

  public class IntentFinisher {

    /**
     * Return the intent with all of the set values bundled within.
     */
    public Intent build() {
      // Every build call adds the extras to the same Intent instance.
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
