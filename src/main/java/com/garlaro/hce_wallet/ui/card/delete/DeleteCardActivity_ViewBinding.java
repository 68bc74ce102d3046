/*
 * Binds DeleteCardActivity's PIN pad after the base binding and clears it on unbind before the
 * base unbind runs. The layout must contain a PINPadView with the pinpad id, and unbinding twice
 * throws IllegalStateException.
 */
package com.garlaro.hce_wallet.ui.card.delete;

import android.view.View;

import butterknife.internal.Utils;

import com.garlaro.hce_wallet.ui.base.BaseActivity_ViewBinding;
import com.garlaro.hce_wallet.ui.shared.widgets.PINPadView;

import pl.sgb.wallet.R;

public class DeleteCardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DeleteCardActivity target;

  public DeleteCardActivity_ViewBinding(DeleteCardActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mPinPad = Utils.findRequiredViewAsType(source, R.id.pinpad, "field 'mPinPad'", PINPadView.class);
  }

  @Override
  public void unbind() {
    DeleteCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPinPad = null;

    super.unbind();
  }
}
