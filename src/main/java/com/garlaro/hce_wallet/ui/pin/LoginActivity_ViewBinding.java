/*
 * ButterKnife binding that looks up the PIN pad when LoginActivity is bound and clears it on
 * unbind, leaving the base activity's views to the superclass.
 */
package com.garlaro.hce_wallet.ui.pin;

import android.view.View;

import butterknife.internal.Utils;

import com.garlaro.hce_wallet.ui.base.BaseActivity_ViewBinding;
import com.garlaro.hce_wallet.ui.shared.widgets.PINPadView;

import pl.sgb.wallet.R;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no R.id.pinpad or it is not a PINPadView, naming the field in the
    // message.
    target.mPinPad = Utils.findRequiredViewAsType(source, R.id.pinpad, "field 'mPinPad'", PINPadView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of clearing the view again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPinPad = null;

    super.unbind();
  }
}
