package com.garlaro.hce_wallet.ui.base;

import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garlaro.hce_wallet.WalletApplication;
import com.garlaro.hce_wallet.di.AppComponent;
import com.garlaro.hce_wallet.utils.Logger;
import com.garlaro.mvp.PresenterFragment;

import mvp.base.BaseView;

/**
 * Base fragment class
 */
public class BaseFragment<P extends BaseView> extends PresenterFragment<P> {

    /**
     * Holds the last dialog built by showProgressDialog.
     */
    private MaterialDialog progressDialog;

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        ((WalletApplication) getBaseActivity().getApplication()).inject(this);
    }

    protected BaseActivity getBaseActivity() {
        // The host must be a BaseActivity or this cast fails.
        return ((BaseActivity) m());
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
    public void f() {
        Logger.logMessage("onStop " + getClass().getSimpleName());
        // The progress dialog is dismissed before the superclass call.
        dismissProgressDialog();
        super.f();
    }

    @Override
    public void e() {
        super.e();
        Logger.logMessage("onStart " + getClass().getSimpleName());
    }

    protected void showProgressDialog(int messageId) {
        // Only one progress dialog stays open, since the earlier one is dismissed first.
        dismissProgressDialog();
        progressDialog = new MaterialDialog.Builder(m())
            .b(messageId)
            .progress(true, 0)
            .b(false)
            .c(false)
            .a(false)
            .c();
    }

}
