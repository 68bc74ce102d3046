/*
 * Finds the seven views of one transaction row and stores them on its view holder, failing if the
 * row layout lacks any of them. unbind clears those fields and throws if it is called a second
 * time.
 */
package com.garlaro.hce_wallet.ui.card.transactions;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.sgb.wallet.R;

public class FilteredTransactionsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilteredTransactionsListAdapter.ViewHolder target;

  public FilteredTransactionsListAdapter$ViewHolder_ViewBinding(FilteredTransactionsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mMerchantName = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'mMerchantName'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
    // The separator and shadow views are kept as plain views because the adapter only changes
    // their visibility.
    target.mSeparator = Utils.findRequiredView(source, R.id.separator, "field 'mSeparator'");
    target.mBottomShadow = Utils.findRequiredView(source, R.id.bottom_shadow, "field 'mBottomShadow'");
    target.mTopShadow = Utils.findRequiredView(source, R.id.top_shadow, "field 'mTopShadow'");
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    FilteredTransactionsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above and throw
    // instead of clearing the fields again.
    this.target = null;

    target.mDate = null;
    target.mMerchantName = null;
    target.mAmount = null;
    target.mSeparator = null;
    target.mBottomShadow = null;
    target.mTopShadow = null;
    target.mStatus = null;
  }
}
