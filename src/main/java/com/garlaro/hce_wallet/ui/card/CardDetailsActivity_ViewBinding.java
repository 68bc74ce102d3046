/*
 * Binds CardDetailsActivity's pager and tab layout from the content view and clears them again on
 * unbind. The constructor fills the fields after the base binding. unbind nulls them before the
 * base unbind, so teardown runs in the reverse order of setup.
 */
package com.garlaro.hce_wallet.ui.card;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.garlaro.hce_wallet.ui.base.BaseActivity_ViewBinding;

import pl.sgb.wallet.R;

public class CardDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CardDetailsActivity target;

  public CardDetailsActivity_ViewBinding(CardDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, so the layout
    // must contain both views.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    CardDetailsActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;

    super.unbind();
  }
}
