/*
 * Copies the extras of the intent that opened the filter screen into the activity's fields. The
 * currency symbol and saved filters are copied only when present, while the decimal digit count is
 * always set or an exception is thrown.
 */
package com.garlaro.hce_wallet.ui.card.transactions;

import android.os.Parcelable;

import com.f2prateek.dart.Dart;

import org.parceler.Parcels;

public class FilterTransactionsActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, FilterTransactionsActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "currencySymbol");
    if (object != null) {
      target.currencySymbol = (String) object;
    }
    object = finder.getExtra(source, "fractionDigits");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'fractionDigits' for field 'fractionDigits' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.fractionDigits = (Integer) object;
    object = finder.getExtra(source, "currentFilters");
    if (object != null) {
      // Saved filters travel inside a Parceler wrapper and are unwrapped here into a
      // TransactionsFilters.
      target.currentFilters = (TransactionsFilters) Parcels.unwrap((Parcelable) object);
    }
  }
}
