/*
 * Builds the intent that opens the filter screen, collecting extras in a bundle before attaching
 * them. The digit count must be given first, because only its method returns the builder that
 * offers the optional symbol, the filters and the build step.
 */
package com.garlaro.hce_wallet.ui.card.transactions;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

import org.parceler.Parcels;

public class FilterTransactionsActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler;

  public FilterTransactionsActivity$$IntentBuilder(Context context) {
    bundler = Bundler.create();
    intent = new Intent(context, FilterTransactionsActivity.class);
  }

  public ExtrasBuilder fractionDigits(int fractionDigits) {
    bundler.put("fractionDigits", fractionDigits);
    return new ExtrasBuilder();
  }

  public class ExtrasBuilder {
    public ExtrasBuilder currencySymbol(String currencySymbol) {
      bundler.put("currencySymbol", currencySymbol);
      return this;
    }

    public ExtrasBuilder currentFilters(TransactionsFilters currentFilters) {
      bundler.put("currentFilters", Parcels.wrap(currentFilters));
      return this;
    }

    public Intent build() {
      // Each call copies the current bundle into the same intent and returns that intent.
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
