/*
 * Connects AddPhysicalCardDetailsActivity's input fields, wrappers and scanner panel to views
 * under a root view. Taps on the scan, CVC info and Next buttons reach their handlers through
 * debouncing click listeners. The binding keeps the three button views so unbind can clear their
 * listeners; unbind then nulls the activity's fields and calls the base unbind. A second unbind
 * throws because target is already null.
 */
package com.garlaro.hce_wallet.ui.newcard.physical.details;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.hce_wallet.ui.base.BaseActivity_ViewBinding;

import pl.sgb.wallet.R;

public class AddPhysicalCardDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AddPhysicalCardDetailsActivity target;
    private View scanButtonView;
    private View cvcInfoView;
    private View nextButtonView;

    public AddPhysicalCardDetailsActivity_ViewBinding(final AddPhysicalCardDetailsActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each findRequiredViewAsType throws if the id is missing or the view has another type, so
        // a layout without these views fails at binding time rather than later.
        target.mCardNumberWrapper = Utils.findRequiredViewAsType(source, R.id.card_number_wrapper, "field 'mCardNumberWrapper'", TextInputLayout.class);
        target.mCardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'mCardNumber'", EditText.class);
        target.mExpirationDateWrapper = Utils.findRequiredViewAsType(source, R.id.expiration_date_wrapper, "field 'mExpirationDateWrapper'", TextInputLayout.class);
        target.mExpirationDate = Utils.findRequiredViewAsType(source, R.id.expiration_date, "field 'mExpirationDate'", EditText.class);
        target.mCVCWrapper = Utils.findRequiredViewAsType(source, R.id.cvc_wrapper, "field 'mCVCWrapper'", TextInputLayout.class);
        target.mCVC = Utils.findRequiredViewAsType(source, R.id.cvc, "field 'mCVC'", EditText.class);
        target.mCardScannerPanel = Utils.findRequiredViewAsType(source, R.id.card_scanner_panel, "field 'mCardScannerPanel'", ViewGroup.class);
        // One local view variable is reused for all three buttons; each button is saved to its own
        // field before the next lookup replaces it.
        View view = Utils.findRequiredView(source, R.id.scan_btn, "method 'onScanClick'");
        this.scanButtonView = view;
        // The debouncing listener ignores further taps until the main thread has run again, so a
        // quick double tap on Next does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onScanClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cvc_info, "method 'onCVCInfoClick'");
        this.cvcInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCVCInfoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.next_btn, "method 'onNextClick'");
        this.nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextClick();
            }
        });
    }

    @Override
    public void unbind() {
        AddPhysicalCardDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mCardNumberWrapper = null;
            target.mCardNumber = null;
            target.mExpirationDateWrapper = null;
            target.mExpirationDate = null;
            target.mCVCWrapper = null;
            target.mCVC = null;
            target.mCardScannerPanel = null;
            // Click listeners are removed before the views are dropped, so a late tap cannot call
            // into the unbound activity.
            this.scanButtonView.setOnClickListener(null);
            this.scanButtonView = null;
            this.cvcInfoView.setOnClickListener(null);
            this.cvcInfoView = null;
            this.nextButtonView.setOnClickListener(null);
            this.nextButtonView = null;
            super.unbind();
        }
    }
}
