/*
 * Base fragment for presenter-backed screens hosted by a BaseActivity. It injects itself through
 * the application on create, passes error dialogs and the component graph through to the host, and
 * owns a blocking progress dialog that is closed whenever the fragment stops.
 */
package com.garlaro.hce_wallet.ui.base;

import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garlaro.hce_wallet.WalletApplication;
import com.garlaro.hce_wallet.di.AppComponent;
import com.garlaro.hce_wallet.utils.Logger;
import com.garlaro.mvp.PresenterFragment;

import nucleus.presenter.Presenter;

/**
 * Base fragment class
 */
public class BaseFragment<P extends Presenter> extends PresenterFragment<P> {

    private MaterialDialog progressDialog;

    /**
     * The host must be a BaseActivity, since injection goes through getBaseActivity; any other
     * host fails the cast.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((WalletApplication) getBaseActivity().getApplication()).inject(this);
    }

    protected BaseActivity getBaseActivity() {
        return ((BaseActivity) getActivity());
    }

    protected void showErrorDialog(int titleId, int messageId, Object... params) {
        getBaseActivity().showErrorDialog(titleId, messageId, params);
    }

    protected AppComponent getAppComponent() {
        return getBaseActivity().getAppComponent();
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    // ================================================================================
    // Callbacks
    // ================================================================================

    @Override
    public void onStop() {
        Logger.logMessage("onStop " + getClass().getSimpleName());
        // Closing the progress dialog here keeps it from staying up once the fragment is no longer
        // started.
        dismissProgressDialog();
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.logMessage("onStart " + getClass().getSimpleName());
    }

    /**
     * Replaces any earlier dialog; the new one is indeterminate and cannot be closed by back or by
     * outside taps, so only dismissProgressDialog or onStop removes it.
     */
    protected void showProgressDialog(int messageId) {
        dismissProgressDialog();
        progressDialog = new MaterialDialog.Builder(getActivity())
            .content(messageId)
            .progress(true, 0)
            .cancelable(false)
            .canceledOnTouchOutside(false)
            .autoDismiss(false)
            .show();
    }

}
