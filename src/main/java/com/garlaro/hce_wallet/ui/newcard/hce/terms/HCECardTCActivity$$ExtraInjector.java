/*
 * Injects the required cardId extra into HCECardTCActivity, throwing IllegalStateException when it
 * is absent so that injection fails instead of leaving cardId null.
 */
package com.garlaro.hce_wallet.ui.newcard.hce.terms;

import android.os.Parcelable;

import com.f2prateek.dart.Dart;
import com.garlaro.hce_wallet.state.stored.model.CardId;

import org.parceler.Parcels;

public class HCECardTCActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, HCECardTCActivity target, Object source) {
    Object extra;
    extra = finder.getExtra(source, "cardId");
    if (extra == null) {
      throw new IllegalStateException("Required extra with key 'cardId' for field 'cardId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // Unwraps the Parceler wrapper that the intent builder put under the same key.
    target.cardId = (CardId) Parcels.unwrap((Parcelable) extra);
  }
}
