/*
 * Connects PaymentActivity's layout to its fields: the constructor looks up each required view by
 * id, throws if one is missing or of the wrong type, and hooks the close button to onCloseClick.
 * unbind reverses this by clearing the fields and the click listener, works only once per binding,
 * and then hands off to the base binding for the views it manages.
 */
package com.garlaro.hce_wallet.ui.payment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.hce_wallet.ui.base.BaseActivity_ViewBinding;

import pl.sgb.wallet.R;

public class PaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaymentActivity target;

  private View viewCloseBtn;

  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mPaymentProgressBar = Utils.findRequiredViewAsType(source, R.id.payment_progress_bar, "field 'mPaymentProgressBar'", ProgressBar.class);
    target.mTimeLeftTextView = Utils.findRequiredViewAsType(source, R.id.time_left, "field 'mTimeLeftTextView'", TextView.class);
    target.mPaymentProgressPanel = Utils.findRequiredViewAsType(source, R.id.payment_progress_panel, "field 'mPaymentProgressPanel'", ViewGroup.class);
    target.mCardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'mCardNumber'", TextView.class);
    target.mCardImage = Utils.findRequiredViewAsType(source, R.id.card_image, "field 'mCardImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onCloseClick'");
    viewCloseBtn = view;
    // The debouncing listener drops further clicks until the first has been processed, so a double
    // tap calls onCloseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPaymentProgressBar = null;
    target.mTimeLeftTextView = null;
    target.mPaymentProgressPanel = null;
    target.mCardNumber = null;
    target.mCardImage = null;

    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;

    super.unbind();
  }
}
