/*
 * Binds ChangeCardsOrderActivity's list and empty-state views from the inflated layout, and clears
 * them again on unbind. The base binding runs first when binding and last when unbinding. Each
 * lookup fails if its id is missing from the layout or names a view of another class.
 */
package com.garlaro.hce_wallet.ui.settings;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garlaro.hce_wallet.ui.base.BaseActivity_ViewBinding;

import pl.sgb.wallet.R;

public class ChangeCardsOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangeCardsOrderActivity target;

  public ChangeCardsOrderActivity_ViewBinding(ChangeCardsOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCardsList = Utils.findRequiredViewAsType(source, R.id.cards_list, "field 'mCardsList'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeCardsOrderActivity target = this.target;
    // The first unbind clears target, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardsList = null;
    target.mEmptyView = null;

    super.unbind();
  }
}
