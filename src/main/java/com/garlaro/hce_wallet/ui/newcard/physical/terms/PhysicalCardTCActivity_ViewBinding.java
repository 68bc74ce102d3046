/*
 * Finds the terms screen's views in the inflated layout, stores them in the activity's @BindView
 * fields, and attaches click listeners that call the four @OnClick handlers. The views that have
 * listeners are also kept in private fields so unbind can detach them. unbind clears the activity
 * fields and the listeners, then lets BaseActivity_ViewBinding release its own bindings.
 */
package com.garlaro.hce_wallet.ui.newcard.physical.terms;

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

public class PhysicalCardTCActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhysicalCardTCActivity target;

  private View viewAcceptCheckBox;

  private View viewCheckBoxOverlay;

  private View viewNextButton;

  private View viewCancelButton;

  public PhysicalCardTCActivity_ViewBinding(final PhysicalCardTCActivity target, View source) {
    // The parent binds the base activity's views before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time.
    target.mTermsWebView = Utils.findRequiredViewAsType(source, R.id.terms_webview, "field 'mTermsWebView'", TermsAndConditionsWebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_circle, "field 'mProgressBar'", ContentLoadingProgressBar.class);
    // The checkbox is both a field and a click target, so it is found once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.terms_accept_checkbox, "field 'mAcceptCheckBox' and method 'onCheckBoxClick'");
    target.mAcceptCheckBox = Utils.castView(view, R.id.terms_accept_checkbox, "field 'mAcceptCheckBox'", CheckBox.class);
    viewAcceptCheckBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_overlay, "field 'mCheckBoxOverlay' and method 'onCheckBoxOverlayClick'");
    target.mCheckBoxOverlay = Utils.castView(view, R.id.checkbox_overlay, "field 'mCheckBoxOverlay'", LinearLayout.class);
    viewCheckBoxOverlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxOverlayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextButton' and method 'onNextClick'");
    target.mNextButton = Utils.castView(view, R.id.next_btn, "field 'mNextButton'", Button.class);
    viewNextButton = view;
    // Debouncing ignores further clicks until the listener re-arms on the main thread, so a quick
    // double tap on Next starts a single approval.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    // Cancel has a handler but no field, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onCancelClick'");
    viewCancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    PhysicalCardTCActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views from the released layout.
    target.mTermsWebView = null;
    target.mProgressBar = null;
    target.mAcceptCheckBox = null;
    target.mCheckBoxOverlay = null;
    target.mNextButton = null;

    viewAcceptCheckBox.setOnClickListener(null);
    viewAcceptCheckBox = null;
    viewCheckBoxOverlay.setOnClickListener(null);
    viewCheckBoxOverlay = null;
    viewNextButton.setOnClickListener(null);
    viewNextButton = null;
    viewCancelButton.setOnClickListener(null);
    viewCancelButton = null;

    // The parent's bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
