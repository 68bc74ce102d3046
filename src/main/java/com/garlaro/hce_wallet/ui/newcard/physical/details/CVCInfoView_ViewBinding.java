/*
 * Connects the close button inside CVCInfoView's layout to its onCloseClick handler, and removes
 * that listener and the stored references on unbind.
 */
package com.garlaro.hce_wallet.ui.newcard.physical.details;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.sgb.wallet.R;

public class CVCInfoView_ViewBinding implements Unbinder {
  private CVCInfoView target;

  private View viewCloseButton;

  public CVCInfoView_ViewBinding(final CVCInfoView target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no close_btn view, and the description string names the handler in
    // that message.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onCloseClick'");
    viewCloseButton = view;
    // The debouncing listener ignores further clicks until it re-arms on the main thread, so a
    // quick double tap calls onCloseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call fails fast instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewCloseButton.setOnClickListener(null);
    viewCloseButton = null;
  }
}
