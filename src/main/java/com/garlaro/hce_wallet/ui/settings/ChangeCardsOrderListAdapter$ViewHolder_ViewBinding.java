/*
 * Fills the four view fields of a reorder-list row holder from the row's view, and sets them back
 * to null on unbind. Unlike the activity binding, it has no base class and adds no click
 * listeners. The row click is attached by the adapter itself when it inflates the row.
 */
package com.garlaro.hce_wallet.ui.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.sgb.wallet.R;

public class ChangeCardsOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangeCardsOrderListAdapter.ViewHolder target;

  public ChangeCardsOrderListAdapter$ViewHolder_ViewBinding(ChangeCardsOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or names a view of
    // another class. The quoted field description appears in that error.
    target.mCardImage = Utils.findRequiredViewAsType(source, R.id.card_image, "field 'mCardImage'", ImageView.class);
    target.mMaskedCardNumber = Utils.findRequiredViewAsType(source, R.id.masked_card_number, "field 'mMaskedCardNumber'", TextView.class);
    target.mCardType = Utils.findRequiredViewAsType(source, R.id.card_type, "field 'mCardType'", TextView.class);
    target.mReorderIcon = Utils.findRequiredViewAsType(source, R.id.icon_reorder, "field 'mReorderIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChangeCardsOrderListAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind fails at once instead of nulling
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardImage = null;
    target.mMaskedCardNumber = null;
    target.mCardType = null;
    target.mReorderIcon = null;
  }
}
