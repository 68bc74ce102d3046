/*
 * Connects PaymentSummaryActivity's date, time, amount, card number and card image views to its
 * fields by id, throwing on a missing or mistyped view. Close-button clicks go to onCloseClick
 * through a debouncing listener, so rapid repeats are dropped. unbind clears those fields and the
 * listener, throws if the binding was already cleared, and then lets the base binding release its
 * own views.
 */
package com.garlaro.hce_wallet.ui.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.hce_wallet.ui.base.BaseActivity_ViewBinding;

import pl.sgb.wallet.R;

public class PaymentSummaryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaymentSummaryActivity target;

  private View viewCloseBtn;

  public PaymentSummaryActivity_ViewBinding(final PaymentSummaryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mDate = Utils.findRequiredViewAsType(source, R.id.summary_date, "field 'mDate'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.summary_time, "field 'mTime'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.summary_amount, "field 'mAmount'", TextView.class);
    target.mCardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'mCardNumber'", TextView.class);
    target.mCardImage = Utils.findRequiredViewAsType(source, R.id.card_image, "field 'mCardImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onCloseClick'");
    viewCloseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentSummaryActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDate = null;
    target.mTime = null;
    target.mAmount = null;
    target.mCardNumber = null;
    target.mCardImage = null;

    // Detaching the listener drops the reference to the activity held by the constructor's click
    // handler.
    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;

    super.unbind();
  }
}
