/*
 * Copies the required cardId extra from the launching intent into the activity, unwrapping the
 * Parceler wrapper that the intent builder's cardId method put there.
 */
package com.garlaro.hce_wallet.ui.newcard.physical.terms;

import com.f2prateek.dart.Dart;

import org.parceler.Parcels;

public class PhysicalCardTCActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final PhysicalCardTCActivity target, Object source) {
    Object view;
    view = finder.getExtra(source, "cardId");
    // An absent extra is an error rather than a null field, as the message states, because cardId
    // has no @Nullable annotation.
    if (view == null) {
      throw new IllegalStateException("Required extra with key 'cardId' for field 'cardId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.cardId = Parcels.unwrap((android.os.Parcelable) view);
  }
}
