/*
 * Copies the required "cardId" extra from the source into CardTermsActivity.cardId, unwrapping it
 * with Parceler.
 */
package com.garlaro.hce_wallet.ui.card.terms;

import android.os.Parcelable;

import com.f2prateek.dart.Dart;

import org.parceler.Parcels;

public class CardTermsActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, CardTermsActivity target, Object source) {
    Object temp;
    temp = finder.getExtra(source, "cardId");
    if (temp == null) {
      // A missing extra raises IllegalStateException instead of leaving cardId null.
      throw new IllegalStateException("Required extra with key 'cardId' for field 'cardId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.cardId = Parcels.unwrap((Parcelable) temp);
  }
}
