/*
 * Shows license terms in a web view and, unless read-only, lets the user accept them once the page
 * has been scrolled to the bottom. onInit binds views, injects the readOnly extra, tints the
 * progress bar and hooks the page callback before loading the page. The accept checkbox stays
 * disabled behind an overlay until onBottomReached; ticking it enables Next, which stores 1 in
 * termsStore and returns RESULT_OK to the caller.
 */
package com.garlaro.hce_wallet.ui.newcard.hce;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import nucleus.factory.RequiresPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.internal.MDTintHelper;
import com.f2prateek.dart.Dart;
import com.garlaro.hce_wallet.state.stored.PinAttemptCounter;
import com.garlaro.hce_wallet.ui.Henson;
import com.garlaro.hce_wallet.ui.base.BaseActivity;
import com.garlaro.hce_wallet.ui.shared.widgets.TermsAndConditionsWebView;
import com.garlaro.hce_wallet.utils.DeviceUtils;
import com.garlaro.hce_wallet.utils.WebViewConfigurator;

import pl.sgb.wallet.R;

@RequiresPresenter(HCEPluginLicensePresenter.class)
public class HCEPluginLicenseActivity extends BaseActivity<HCEPluginLicensePresenter> {

    boolean readOnly;

    @BindView(R.id.terms_webview) TermsAndConditionsWebView mTermsWebView;
    @BindView(R.id.progress_circle) ContentLoadingProgressBar mProgressBar;

    @BindView(R.id.terms_accept_checkbox) CheckBox mAcceptCheckBox;
    @BindView(R.id.checkbox_overlay) LinearLayout mCheckBoxOverlay;
    @BindView(R.id.next_btn) Button mNextButton;

    @BindView(R.id.terms_accept_panel) ViewGroup mTermsAcceptPanel;

    /**
     * Must be set before onInit in read-only mode and before Next is tapped, since both
     * dereference it; HCEPluginLicenseAccess can set it from outside.
     */
    PinAttemptCounter termsStore;

    @Override protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setContentView(R.layout.activity_hce_license);
        ButterKnife.bind(this);
        Dart.inject(this);
        updateToolbar();
        // Bound before loadUrl, so the page callback and progress bar are wired before the page
        // starts loading.
        shouldRedirectToLogin();

        // Accept mode always loads version 1; read-only mode loads the number held in termsStore,
        // which onNextClick sets to 1.
        int licenseVersion = 1;
        if (readOnly) {
            mTermsAcceptPanel.setVisibility(View.GONE);
            licenseVersion = termsStore.getAttempts();
        }

        mProgressBar.show();
        // The version is formatted into the license_file string resource to form the URL that is
        // loaded.
        mTermsWebView.loadUrl(getString(R.string.license_file, licenseVersion));
    }

    private void updateToolbar() {
        MDTintHelper.setTint(mProgressBar, ContextCompat.getColor(this, R.color.colorPrimary));
    }

    private void shouldRedirectToLogin() {
        mTermsWebView.bindListener(new WebViewConfigurator.PageCallback() {
            @Override public void onBottomReached() {
                mAcceptCheckBox.setEnabled(true);
                mCheckBoxOverlay.setVisibility(View.GONE);
            }

            @Override public void onPageLoaded() {
                // Nothing to do.
            }
        }, mProgressBar);
    }

    @OnClick(R.id.terms_accept_checkbox) void onCheckBoxClick() {
        mNextButton.setEnabled(mAcceptCheckBox.isChecked());
    }

    @OnClick(R.id.checkbox_overlay) void onCheckBoxOverlayClick() {
        // Scrolls the web view by one pixel and asks the user to read to the end; the overlay
        // stays until the bottom is reached.
        mTermsWebView.scrollBy(0, 1);
        DeviceUtils.showToast(this, R.string.please_read_all_message);
    }

    @OnClick(R.id.next_btn) void onNextClick() {
        // Guard against Next firing while unchecked, since its enabled state only follows checkbox
        // clicks.
        if (!mAcceptCheckBox.isChecked()) return;
        termsStore.setAttempts(1);
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.cancel_btn) void onCancelClick() {
        onBackPressed();
    }

    public static void start(Activity context, int requestCode, boolean readOnly) {
        Intent intent = Henson.with(context).gotoHCEPluginLicenseActivity().readOnly(readOnly).build();
        // A requestCode of 0 starts without expecting a result; HCEActivationCodeActivity passes 1
        // and reads the outcome in onActivityResult.
        if (requestCode == 0) {
            context.startActivity(intent);
        } else {
            context.startActivityForResult(intent, requestCode);
        }
        overrideTransition(context, R.anim.fade_in, R.anim.nothing);
    }
}
