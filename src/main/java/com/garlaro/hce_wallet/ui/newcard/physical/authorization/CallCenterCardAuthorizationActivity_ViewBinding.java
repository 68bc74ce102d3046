/*
 * Wires the call-center activity's views and click handlers to the inflated layout, and undoes
 * that wiring later. The constructor looks up three fields and two buttons, and throws if any of
 * them is missing. It registers debounced listeners that forward to onCallClick and onCancelClick.
 * unbind clears the fields and listeners before the base binding's unbind, and a second call
 * throws IllegalStateException.
 */
package com.garlaro.hce_wallet.ui.newcard.physical.authorization;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.hce_wallet.ui.base.BaseActivity_ViewBinding;

import pl.sgb.wallet.R;

public class CallCenterCardAuthorizationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CallCenterCardAuthorizationActivity target;

  /**
   * Kept so unbind can detach the listener it registered on the call button.
   */
  private View viewCallBtn;

  private View viewCancelBtn;

  public CallCenterCardAuthorizationActivity_ViewBinding(final CallCenterCardAuthorizationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mCallButtonLabel = Utils.findRequiredViewAsType(source, R.id.call_btn_label, "field 'mCallButtonLabel'", TextView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mTimeLeft = Utils.findRequiredViewAsType(source, R.id.time_left, "field 'mTimeLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_btn, "method 'onCallClick'");
    viewCallBtn = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable task on the main
    // thread runs, so a quick double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCallClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onCancelClick'");
    viewCancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    CallCenterCardAuthorizationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so the check above catches a repeated unbind.
    this.target = null;

    target.mCallButtonLabel = null;
    target.mCoordinatorLayout = null;
    target.mTimeLeft = null;

    // Listeners are removed so the buttons no longer hold references back to the activity.
    viewCallBtn.setOnClickListener(null);
    viewCallBtn = null;
    viewCancelBtn.setOnClickListener(null);
    viewCancelBtn = null;

    super.unbind();
  }
}
