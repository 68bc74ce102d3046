/*
 * Connects an OTPCardAuthorizationActivity's fields to views under a root view, wires their
 * callbacks, and undoes all of it in unbind. The constructor fills the loading panel, content,
 * header and two text fields. A tap on the SMS-not-received text goes through a debouncing click
 * listener to onSMSNotReceivedClick. The OTP field's editor actions go to onNextClick and each
 * finished edit goes to onOTPTextChanged. The binding keeps the views and the watcher it attached,
 * so unbind can detach those same listeners, and it may run only once.
 */
package com.garlaro.hce_wallet.ui.newcard.physical.authorization;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.hce_wallet.ui.base.BaseActivity_ViewBinding;
import com.garlaro.hce_wallet.ui.shared.widgets.ContentLoadingPanel;

import pl.sgb.wallet.R;

public class OTPCardAuthorizationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OTPCardAuthorizationActivity target;
    private View smsNotReceivedView;
    private View otpCodeView;
    /**
     * This field holds the watcher so unbind can pass the same instance to
     * removeTextChangedListener; a new watcher would not match, and the old one would stay
     * attached.
     */
    private TextWatcher otpCodeTextWatcher;

    public OTPCardAuthorizationActivity_ViewBinding(final OTPCardAuthorizationActivity target, View source) {
        super(target, source);
        this.target = target;
        target.mLoadingPanel = Utils.findRequiredViewAsType(source, R.id.loading_panel, "field 'mLoadingPanel'", ContentLoadingPanel.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", ViewGroup.class);
        target.mHeaderText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'mHeaderText'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.sms_not_received, "field 'mSMSNotReceivedText' and method 'onSMSNotReceivedClick'");
        target.mSMSNotReceivedText = Utils.castView(view, R.id.sms_not_received, "field 'mSMSNotReceivedText'", TextView.class);
        this.smsNotReceivedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSMSNotReceivedClick();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.otp_code, "field 'mOTPCode', method 'onNextClick', and method 'onOTPTextChanged'");
        target.mOTPCode = Utils.castView(view2, R.id.otp_code, "field 'mOTPCode'", EditText.class);
        this.otpCodeView = view2;
        ((TextView) view2).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The activity's boolean is returned unchanged, so onNextClick decides whether the
                // action counts as handled; every actionId reaches it, not only a done key.
                return target.onNextClick(actionId);
            }
        });
        // Only afterTextChanged forwards to the activity, handing over the live Editable after
        // each change; the other two callbacks do nothing.
        this.otpCodeTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                target.onOTPTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        ((TextView) view2).addTextChangedListener(this.otpCodeTextWatcher);
    }

    @Override
    public void unbind() {
        OTPCardAuthorizationActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mLoadingPanel = null;
            target.mContent = null;
            target.mHeaderText = null;
            target.mSMSNotReceivedText = null;
            target.mOTPCode = null;
            // Listeners are removed before the view references are dropped, so the views no longer
            // hold callbacks that call back into the activity.
            this.smsNotReceivedView.setOnClickListener(null);
            this.smsNotReceivedView = null;
            ((TextView) this.otpCodeView).setOnEditorActionListener(null);
            ((TextView) this.otpCodeView).removeTextChangedListener(this.otpCodeTextWatcher);
            this.otpCodeTextWatcher = null;
            this.otpCodeView = null;
            super.unbind();
        }
    }
}
