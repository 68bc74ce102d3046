/*
 * Shows an info screen: the app name with a version string, the installation and last
 * replenishment dates, a second version string, a device id, and links to the plugin license and
 * to log sharing. onCreateAuthorized inflates and binds the layout, then asks InfoPresenter to
 * reload. showInfo fills the views from a TransactionFilter, so it relies on the binding already
 * being done.
 */
package com.garlaro.hce_wallet.ui.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlaro.hce_wallet.ui.Henson;
import com.garlaro.hce_wallet.ui.base.AuthorizedCallbacks;
import com.garlaro.hce_wallet.ui.base.BaseActivity;
import com.garlaro.hce_wallet.ui.newcard.hce.HCEPluginLicenseActivity;
import com.garlaro.hce_wallet.use_cases.results.TransactionFilter;
import com.garlaro.hce_wallet.utils.Logger;

import java.text.SimpleDateFormat;

import pl.sgb.wallet.R;

@nucleus.factory.RequiresPresenter(InfoPresenter.class)
public class InfoActivity extends BaseActivity<InfoPresenter> implements AuthorizedCallbacks {

    public static void start(Activity activity) {
        activity.startActivity(Henson
                .with(activity)
                .gotoInfoActivity()
                .build());
        overrideTransition(activity, R.anim.slide_in_from_right, R.anim.nothing);
    }

    @BindView(R.id.installation_date)
    TextView mInstallationDate;

    @BindView(R.id.last_replenishment_date)
    TextView mLastReplenishmentDate;

    @BindView(R.id.wa_version)
    TextView mWAVersion;

    @BindView(R.id.ca_version)
    TextView mCAVersion;

    @BindView(R.id.device_id)
    TextView mDeviceID;

    @BindView(R.id.logs_panel)
    LinearLayout mLogsPanel;

    @BindView(R.id.last_replenishment_panel)
    ViewGroup mLastReplenishmentPanel;

    @BindView(R.id.plugin_license_panel)
    ViewGroup mPluginLicensePanel;

    /**
     * Formats both dates in showInfo. It must be set before showInfo runs, because format is
     * called on it directly.
     */
    SimpleDateFormat dateFormat;

    @Override
    public void onCreateAuthorized(Bundle savedInstanceState) {
        setContentView(R.layout.activity_info);
        ButterKnife.bind(this);
        // reload is called only after ButterKnife.bind, so the bound view fields are in place if
        // the presenter calls showInfo.
        getPresenter().reload();
    }

    /**
     * Nothing reloads on resume, so the info is fetched once per creation.
     */
    @Override
    public void onResumeAuthorized() {
    }

    public void showInfo(TransactionFilter info) {
        // Joins the app name and info.getMerchant() with one space. For example, "X" and "Y" give
        // "X Y".
        mWAVersion.setText(String.format("%s %s", getString(R.string.app_name), info.getMerchant()));
        mInstallationDate.setText(dateFormat.format(info.getFromDate()));
        mCAVersion.setText(info.getCurrency());
        mDeviceID.setText(info.getStatus());

        // A null to-date leaves the replenishment panel with the visibility the layout gives it.
        // Only a present date makes the panel visible and fills in its text.
        if (info.getToDate() != null) {
            mLastReplenishmentPanel.setVisibility(View.VISIBLE);
            mLastReplenishmentDate.setText(dateFormat.format(info.getToDate()));
        }
        // The license panel is shown when isEnabled() is true and hidden otherwise.
        mPluginLicensePanel.setVisibility(!info.isEnabled() ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.license_link)
    void onLicenseClick() {
        HCEPluginLicenseActivity.start(this, 0, true);
    }

    /**
     * Both the bank logo and the logs link run this handler, which passes the activity to
     * Logger.logActivity.
     */
    @OnClick({ R.id.bank_logo, R.id.logs_link })
    void onShareLogsClick() {
        Logger.logActivity(this);
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.info_title);
    }

    @Override
    public int getExitAnimation() {
        return R.anim.slide_out_to_right;
    }
}
