/*
 * Binds the activation screen's views from a root view: the two inputs and their wrapper layouts,
 * an editor-action listener on the code field and a debounced click listener on the activate
 * button, both routed to the activity. unbind, allowed once, clears the fields and detaches both
 * listeners before releasing the base bindings.
 */
package com.garlaro.hce_wallet.ui.newcard.hce.details;

import android.support.design.widget.TextInputLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.hce_wallet.ui.base.BaseActivity_ViewBinding;

import pl.sgb.wallet.R;

public class HCEActivationCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HCEActivationCodeActivity target;

  private View viewActivationCode;

  private View viewActivateButton;

  public HCEActivationCodeActivity_ViewBinding(final HCEActivationCodeActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mUserId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'mUserId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activation_code, "field 'mActivationCode' and method 'onActivateEditorAction'");
    target.mActivationCode = Utils.castView(view, R.id.activation_code, "field 'mActivationCode'", EditText.class);
    viewActivationCode = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The handler's return value is passed back, so actions it does not take keep their
        // default behaviour.
        return target.onActivateEditorAction(actionId);
      }
    });
    target.mUserIdWrapper = Utils.findRequiredViewAsType(source, R.id.user_id_wrapper, "field 'mUserIdWrapper'", TextInputLayout.class);
    target.mActivationCodeWrapper = Utils.findRequiredViewAsType(source, R.id.activation_code_wrapper, "field 'mActivationCodeWrapper'", TextInputLayout.class);
    // The button has no field; its view is kept only to detach the listener in unbind.
    view = Utils.findRequiredView(source, R.id.activate_btn, "method 'onActivateClick'");
    viewActivateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActivateClick();
      }
    });
  }

  @Override
  public void unbind() {
    HCEActivationCodeActivity target = this.target;
    // A second unbind fails here because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserId = null;
    target.mActivationCode = null;
    target.mUserIdWrapper = null;
    target.mActivationCodeWrapper = null;

    ((TextView) viewActivationCode).setOnEditorActionListener(null);
    viewActivationCode = null;
    viewActivateButton.setOnClickListener(null);
    viewActivateButton = null;

    super.unbind();
  }
}
