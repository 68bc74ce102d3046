/*
 * Binds and later clears the view fields of a GroupViewHolder. The constructor looks up each child
 * view by id in the given source view, casts it to the field's declared type and stores it on the
 * holder. unbind nulls those same fields and drops its reference to the holder, so each binding
 * can be cleared only once.
 */
package com.garlaro.hce_wallet.ui.card.transactions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.sgb.wallet.R;

public class UnfilteredTransactionsListAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private UnfilteredTransactionsListAdapter.GroupViewHolder target;

  public UnfilteredTransactionsListAdapter$GroupViewHolder_ViewBinding(UnfilteredTransactionsListAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks the id makes binding fail with an error that
    // names the field.
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.group_indicator, "field 'mIndicator'", ImageView.class);
    target.mSeparator = Utils.findRequiredViewAsType(source, R.id.separator, "field 'mSeparator'", ViewGroup.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ViewGroup.class);
    // The shadow fields are declared as plain View, so they are fetched without any type cast.
    target.mTopShadow = Utils.findRequiredView(source, R.id.top_shadow, "field 'mTopShadow'");
    target.mBottomShadow = Utils.findRequiredView(source, R.id.bottom_shadow, "field 'mBottomShadow'");
  }

  @Override
  public void unbind() {
    UnfilteredTransactionsListAdapter.GroupViewHolder target = this.target;
    // A second unbind finds target already null and throws, instead of silently clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDate = null;
    target.mIndicator = null;
    target.mSeparator = null;
    target.mContainer = null;
    target.mTopShadow = null;
    target.mBottomShadow = null;
  }
}
