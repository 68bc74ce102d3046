/*
 * ButterKnife binding for the registration screen: the constructor looks up content_loading_panel
 * and throws if it is absent or not a ContentLoadingPanel, and unbind clears that field again.
 */
package com.garlaro.hce_wallet.ui.newcard.hce.registration;

import android.view.View;

import butterknife.internal.Utils;

import com.garlaro.hce_wallet.ui.base.BaseActivity_ViewBinding;
import com.garlaro.hce_wallet.ui.shared.widgets.ContentLoadingPanel;

import pl.sgb.wallet.R;

public class HCECardRegistrationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HCECardRegistrationActivity activity;

  public HCECardRegistrationActivity_ViewBinding(HCECardRegistrationActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.mContentLoadingPanel = Utils.findRequiredViewAsType(source, R.id.content_loading_panel, "field 'mContentLoadingPanel'", ContentLoadingPanel.class);
  }

  @Override
  public void unbind() {
    HCECardRegistrationActivity activity = this.activity;
    // A second unbind throws, because the first one clears the activity reference.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");

    this.activity = null;

    activity.mContentLoadingPanel = null;

    // Parent bindings are released after this class's own field.
    super.unbind();
  }
}
