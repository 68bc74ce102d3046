/*
 * ButterKnife binding for the terms screen. The constructor looks up six views by id and throws if
 * any is missing. It stores five of them in the activity's fields and attaches debounced click
 * listeners to four of them, which call the matching activity handlers. unbind clears the fields,
 * detaches the listeners and then releases the parent bindings.
 */
package com.garlaro.hce_wallet.ui.newcard.hce.terms;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.hce_wallet.ui.base.BaseActivity_ViewBinding;
import com.garlaro.hce_wallet.ui.shared.widgets.TermsAndConditionsWebView;

import pl.sgb.wallet.R;

public class HCECardTCActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HCECardTCActivity activity;

  /**
   * These references are kept so unbind can detach the listeners; cancel_btn has no activity
   * field, only this reference.
   */
  private View checkBoxView;
  private View nextButtonView;
  private View overlayView;
  private View cancelButtonView;

  public HCECardTCActivity_ViewBinding(final HCECardTCActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.mTermsWebView = Utils.findRequiredViewAsType(source, R.id.terms_webview, "field 'mTermsWebView'", TermsAndConditionsWebView.class);
    activity.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_circle, "field 'mProgressBar'", ContentLoadingProgressBar.class);
    // One lookup serves both the field and the click handler, and castView then checks the type.
    View checkBoxView = Utils.findRequiredView(source, R.id.terms_accept_checkbox, "field 'mAcceptCheckBox' and method 'onCheckBoxClick'");
    activity.mAcceptCheckBox = Utils.castView(checkBoxView, R.id.terms_accept_checkbox, "field 'mAcceptCheckBox'", CheckBox.class);
    this.checkBoxView = checkBoxView;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onCheckBoxClick only once.
    checkBoxView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onCheckBoxClick();
      }
    });
    View nextButtonView = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextButton' and method 'onNextClick'");
    activity.mNextButton = Utils.castView(nextButtonView, R.id.next_btn, "field 'mNextButton'", Button.class);
    this.nextButtonView = nextButtonView;
    nextButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onNextClick();
      }
    });
    View overlayView = Utils.findRequiredView(source, R.id.checkbox_overlay, "field 'mCheckBoxOverlay' and method 'onCheckBoxOverlayClick'");
    activity.mCheckBoxOverlay = Utils.castView(overlayView, R.id.checkbox_overlay, "field 'mCheckBoxOverlay'", LinearLayout.class);
    this.overlayView = overlayView;
    overlayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onCheckBoxOverlayClick();
      }
    });
    // cancel_btn is looked up only so that its listener can be attached.
    View cancelButtonView = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onCancelClick'");
    this.cancelButtonView = cancelButtonView;
    cancelButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    HCECardTCActivity activity = this.activity;
    // Unbinding twice throws, because the first call clears this.activity.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");

    this.activity = null;

    activity.mTermsWebView = null;
    activity.mProgressBar = null;
    activity.mAcceptCheckBox = null;
    activity.mNextButton = null;
    activity.mCheckBoxOverlay = null;

    // The listeners are removed so the views stop calling into the released activity.
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    overlayView.setOnClickListener(null);
    overlayView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;

    // Parent bindings are released last.
    super.unbind();
  }
}
