/*
 * Connects the PIN pad layout's views to a PINPadView. The constructor looks up each required view
 * in the source hierarchy, stores typed references in the target's fields, and routes clicks and
 * long clicks to the target's handler methods. Every view that gets a listener is also kept in
 * this object so that unbind can detach that listener later. unbind clears both the target's
 * fields and the listeners, and it can succeed only once, so the constructor must run before it.
 */
package com.garlaro.hce_wallet.ui.shared.widgets;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.sgb.wallet.R;

public class PINPadView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared, which is how a
   * second unbind is detected.
   */
  private PINPadView target;

  /**
   * Kept only so unbind can remove the listener from this view; the target never sees this
   * reference.
   */
  private View acceptView;

  private View deleteView;

  private View resetPinView;

  private View digit0View;

  private View digit1View;

  private View digit2View;

  private View digit3View;

  private View digit4View;

  private View digit5View;

  private View digit6View;

  private View digit7View;

  private View digit8View;

  private View digit9View;

  private View bankLogoView;

  public PINPadView_ViewBinding(PINPadView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the
    // affected field and methods in that error message.
    view = Utils.findRequiredView(source, R.id.pinpad_accept, "field 'mAcceptButton' and method 'onAcceptClick'");
    target.mAcceptButton = Utils.castView(view, R.id.pinpad_accept, "field 'mAcceptButton'", Button.class);
    acceptView = view;
    // Debounced listener: a tap that arrives right after another debounced click is dropped, so a
    // quick double tap runs onAcceptClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pinpad_del, "field 'mDeleteButton', method 'onDelClick', and method 'onLongDelClick'");
    target.mDeleteButton = Utils.castView(view, R.id.pinpad_del, "field 'mDeleteButton'", ImageButton.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelClick();
      }
    });
    // The delete key takes both a short click (onDelClick) and a long press. The boolean from
    // onLongDelClick decides whether the long press is consumed; when it is true, Android does not
    // also deliver a click on release.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongDelClick();
      }
    });
    // The hint and error texts get no listener, so no reference to them is kept for unbind.
    target.mHintText = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'mHintText'", TextView.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reset_pin_text, "field 'mResetPinText' and method 'onResetPinTextClick'");
    target.mResetPinText = Utils.castView(view, R.id.reset_pin_text, "field 'mResetPinText'", TextView.class);
    resetPinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetPinTextClick();
      }
    });
    // The cancel button is only stored in the target; no listener is attached to it here.
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'mCancelButton'", Button.class);
    // All ten digit keys call the same onDigitClick and pass in the clicked view, so the target
    // must tell the digits apart from that view, for example by its id.
    view = Utils.findRequiredView(source, R.id.pinpad_0, "method 'onDigitClick'");
    digit0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDigitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinpad_1, "method 'onDigitClick'");
    digit1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDigitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinpad_2, "method 'onDigitClick'");
    digit2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDigitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinpad_3, "method 'onDigitClick'");
    digit3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDigitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinpad_4, "method 'onDigitClick'");
    digit4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDigitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinpad_5, "method 'onDigitClick'");
    digit5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDigitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinpad_6, "method 'onDigitClick'");
    digit6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDigitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinpad_7, "method 'onDigitClick'");
    digit7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDigitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinpad_8, "method 'onDigitClick'");
    digit8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDigitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinpad_9, "method 'onDigitClick'");
    digit9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDigitClick(p0);
      }
    });
    // The bank logo reacts only to long presses; a plain tap on it calls nothing here.
    view = Utils.findRequiredView(source, R.id.bank_logo, "method 'onBankLogoClick'");
    bankLogoView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onBankLogoClick();
      }
    });
    // The six display ImageViews are collected in layout order display1 to display6, so
    // mDisplay[0] is display1 and mDisplay[5] is display6. A missing one throws like any other
    // required view.
    target.mDisplay = Utils.arrayOf(Utils.<ImageView>findRequiredViewAsType(source, R.id.display1, "field 'mDisplay'", ImageView.class), Utils.<ImageView>findRequiredViewAsType(source, R.id.display2, "field 'mDisplay'", ImageView.class), Utils.<ImageView>findRequiredViewAsType(source, R.id.display3, "field 'mDisplay'", ImageView.class), Utils.<ImageView>findRequiredViewAsType(source, R.id.display4, "field 'mDisplay'", ImageView.class), Utils.<ImageView>findRequiredViewAsType(source, R.id.display5, "field 'mDisplay'", ImageView.class), Utils.<ImageView>findRequiredViewAsType(source, R.id.display6, "field 'mDisplay'", ImageView.class));
  }

  @Override
  public void unbind() {
    // Reads the target into a local and nulls the field first, so a second call sees null and
    // throws IllegalStateException instead of touching the views again.
    PINPadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the target's view fields so the widget keeps no view references after unbinding.
    target.mAcceptButton = null;
    target.mDeleteButton = null;
    target.mHintText = null;
    target.mErrorText = null;
    target.mResetPinText = null;
    target.mCancelButton = null;
    target.mDisplay = null;

    // Listeners are removed through the saved view references. The delete view needs both its
    // click and long-click listeners cleared, while the bank logo has only a long-click listener.
    acceptView.setOnClickListener(null);
    acceptView = null;
    deleteView.setOnClickListener(null);
    deleteView.setOnLongClickListener(null);
    deleteView = null;
    resetPinView.setOnClickListener(null);
    resetPinView = null;
    digit0View.setOnClickListener(null);
    digit0View = null;
    digit1View.setOnClickListener(null);
    digit1View = null;
    digit2View.setOnClickListener(null);
    digit2View = null;
    digit3View.setOnClickListener(null);
    digit3View = null;
    digit4View.setOnClickListener(null);
    digit4View = null;
    digit5View.setOnClickListener(null);
    digit5View = null;
    digit6View.setOnClickListener(null);
    digit6View = null;
    digit7View.setOnClickListener(null);
    digit7View = null;
    digit8View.setOnClickListener(null);
    digit8View = null;
    digit9View.setOnClickListener(null);
    digit9View = null;
    bankLogoView.setOnLongClickListener(null);
    bankLogoView = null;
  }
}
