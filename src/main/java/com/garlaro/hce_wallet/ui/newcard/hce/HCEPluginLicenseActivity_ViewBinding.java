/*
 * Wires the license activity's views and click handlers from a root view and tears them down
 * again. The constructor looks up each required view by id, failing on a missing or wrongly typed
 * one, assigns it to the activity field and attaches debounced click listeners that call the
 * activity's handlers. The clicked views are kept in fields so unbind can detach their listeners;
 * unbind may run once, after which it throws.
 */
package com.garlaro.hce_wallet.ui.newcard.hce;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.hce_wallet.ui.base.BaseActivity_ViewBinding;
import com.garlaro.hce_wallet.ui.shared.widgets.TermsAndConditionsWebView;

import pl.sgb.wallet.R;

public class HCEPluginLicenseActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private HCEPluginLicenseActivity target;

  private View viewAcceptCheckBox;

  private View viewCheckBoxOverlay;

  private View viewNextButton;

  private View viewCancelButton;

  public HCEPluginLicenseActivity_ViewBinding(final HCEPluginLicenseActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTermsWebView = Utils.findRequiredViewAsType(source, R.id.terms_webview, "field 'mTermsWebView'", TermsAndConditionsWebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_circle, "field 'mProgressBar'", ContentLoadingProgressBar.class);
    // Looked up untyped first because the same view both fills a field and gets a listener.
    view = Utils.findRequiredView(source, R.id.terms_accept_checkbox, "field 'mAcceptCheckBox' and method 'onCheckBoxClick'");
    target.mAcceptCheckBox = Utils.castView(view, R.id.terms_accept_checkbox, "field 'mAcceptCheckBox'", CheckBox.class);
    viewAcceptCheckBox = view;
    // Debouncing drops repeat clicks arriving before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_overlay, "field 'mCheckBoxOverlay' and method 'onCheckBoxOverlayClick'");
    target.mCheckBoxOverlay = Utils.castView(view, R.id.checkbox_overlay, "field 'mCheckBoxOverlay'", LinearLayout.class);
    viewCheckBoxOverlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckBoxOverlayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextButton' and method 'onNextClick'");
    target.mNextButton = Utils.castView(view, R.id.next_btn, "field 'mNextButton'", Button.class);
    viewNextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
    target.mTermsAcceptPanel = Utils.findRequiredViewAsType(source, R.id.terms_accept_panel, "field 'mTermsAcceptPanel'", ViewGroup.class);
    // Cancel has no field, so only its view is kept, for detaching the listener in unbind.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onCancelClick'");
    viewCancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    HCEPluginLicenseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so a second unbind call throws instead of touching nulled views.
    this.target = null;

    target.mTermsWebView = null;
    target.mProgressBar = null;
    target.mAcceptCheckBox = null;
    target.mCheckBoxOverlay = null;
    target.mNextButton = null;
    target.mTermsAcceptPanel = null;

    // Listeners are detached so the views no longer call back into the activity.
    viewAcceptCheckBox.setOnClickListener(null);
    viewAcceptCheckBox = null;
    viewCheckBoxOverlay.setOnClickListener(null);
    viewCheckBoxOverlay = null;
    viewNextButton.setOnClickListener(null);
    viewNextButton = null;
    viewCancelButton.setOnClickListener(null);
    viewCancelButton = null;

    // Base bindings are released last, the reverse of the constructor calling super first.
    super.unbind();
  }
}
