/*
 * Copies the two required launch extras from the source into a CardDetailsActivity and throws
 * IllegalStateException as soon as either key is missing.
 */
package com.garlaro.hce_wallet.ui.card;

import android.os.Parcelable;

import com.f2prateek.dart.Dart;
import com.garlaro.hce_wallet.state.stored.model.CardId;

import org.parceler.Parcels;

public class CardDetailsActivity$$ExtraInjector {
  public static void inject(final Dart.Finder finder, final CardDetailsActivity target, Object source) {
    Object view;
    view = finder.getExtra(source, "showTransactions");
    if (view == null) {
      throw new IllegalStateException("Required extra with key 'showTransactions' for field 'showTransactions' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The Boolean cast is unboxed into the primitive field, so the extra must hold a boolean,
    // which setShowTransactions in the intent builder stores.
    target.showTransactions = (Boolean) view;
    view = finder.getExtra(source, "cardId");
    if (view == null) {
      throw new IllegalStateException("Required extra with key 'cardId' for field 'cardId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The id arrives wrapped as a Parcelable, so it is unwrapped here, the reverse of the
    // Parcels.wrap call in the intent builder.
    target.cardId = (CardId) Parcels.unwrap((Parcelable) view);
  }
}
