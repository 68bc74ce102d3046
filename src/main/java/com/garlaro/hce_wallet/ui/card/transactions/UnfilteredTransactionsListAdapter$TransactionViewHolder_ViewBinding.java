/*
 * Binds and later clears the view fields of a TransactionViewHolder. The constructor finds each
 * required child view by id in the source view and stores it on the holder, with the four text
 * fields cast to TextView. unbind nulls every field and forgets the holder, and a repeated call
 * throws.
 */
package com.garlaro.hce_wallet.ui.card.transactions;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.sgb.wallet.R;

public class UnfilteredTransactionsListAdapter$TransactionViewHolder_ViewBinding implements Unbinder {
  private UnfilteredTransactionsListAdapter.TransactionViewHolder target;

  public UnfilteredTransactionsListAdapter$TransactionViewHolder_ViewBinding(UnfilteredTransactionsListAdapter.TransactionViewHolder target,
      View source) {
    this.target = target;

    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mMerchantName = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'mMerchantName'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    // Separator and bottom shadow are used only as plain View, so no cast is applied to them.
    target.mSeparator = Utils.findRequiredView(source, R.id.separator, "field 'mSeparator'");
    target.mBottomShadow = Utils.findRequiredView(source, R.id.bottom_shadow, "field 'mBottomShadow'");
  }

  @Override
  public void unbind() {
    UnfilteredTransactionsListAdapter.TransactionViewHolder target = this.target;
    // Once target is null, this binding has already been cleared, so a repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDate = null;
    target.mMerchantName = null;
    target.mAmount = null;
    target.mStatus = null;
    target.mSeparator = null;
    target.mBottomShadow = null;
  }
}
