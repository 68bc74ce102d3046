/*
 * Binds CardTermsActivity's web view and progress bar from the source view, failing if either id
 * is missing or has the wrong type. Unbinding nulls both fields and then delegates to the base
 * unbind.
 */
package com.garlaro.hce_wallet.ui.card.terms;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;

import butterknife.internal.Utils;

import com.garlaro.hce_wallet.ui.base.BaseActivity_ViewBinding;
import com.garlaro.hce_wallet.ui.shared.widgets.TermsAndConditionsWebView;

import pl.sgb.wallet.R;

public class CardTermsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CardTermsActivity activity;

  public CardTermsActivity_ViewBinding(CardTermsActivity activity, View source) {
    super(activity, source);
    this.activity = activity;
    activity.mTermsWebView = Utils.findRequiredViewAsType(source, R.id.terms_webview, "field 'mTermsWebView'", TermsAndConditionsWebView.class);
    activity.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_circle, "field 'mProgressBar'", ContentLoadingProgressBar.class);
  }

  @Override
  public void unbind() {
    CardTermsActivity activity = this.activity;
    // A second unbind throws because the first one clears the activity reference.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.mTermsWebView = null;
    activity.mProgressBar = null;
    super.unbind();
  }
}
