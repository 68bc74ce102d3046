/*
 * Inflates the CVC info layout into itself, binds the close button, and on close calls
 * updateToolbar on the hosting AddPhysicalCardDetailsActivity.
 */
package com.garlaro.hce_wallet.ui.newcard.physical.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.sgb.wallet.R;

public class CVCInfoView extends LinearLayout {

    public CVCInfoView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.dialog_cvc_info, this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.close_btn)
    void onCloseClick() {
        // The type check skips the callback when the view sits in any other context, so the cast
        // cannot throw ClassCastException.
        if(getContext() instanceof AddPhysicalCardDetailsActivity) {
            ((AddPhysicalCardDetailsActivity) getContext()).updateToolbar();
        }
    }
}
