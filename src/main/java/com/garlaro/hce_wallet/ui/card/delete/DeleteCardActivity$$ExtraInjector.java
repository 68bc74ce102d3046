/*
 * Reads the required cardId extra into a DeleteCardActivity. It unwraps the Parcelable that the
 * intent builder wrapped and throws IllegalStateException when the key is missing.
 */
package com.garlaro.hce_wallet.ui.card.delete;

import android.os.Parcelable;

import com.f2prateek.dart.Dart;
import com.garlaro.hce_wallet.state.stored.model.CardId;

import org.parceler.Parcels;

public class DeleteCardActivity$$ExtraInjector {
  public static void inject(final Dart.Finder finder, final DeleteCardActivity target, Object source) {
    Object view;
    view = finder.getExtra(source, "cardId");
    if (view == null) {
      throw new IllegalStateException("Required extra with key 'cardId' for field 'cardId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.cardId = (CardId) Parcels.unwrap((Parcelable) view);
  }
}
