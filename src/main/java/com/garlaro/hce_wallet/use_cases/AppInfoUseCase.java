/*
 * Gathers app and wallet details into a TransactionFilter, using its fields as holders: the
 * version name and install time of the package, the plugin's SDK version, the device fingerprint,
 * and, when the plugin reports activation, the card store's last update time with enabled set to
 * true.
 */
package com.garlaro.hce_wallet.use_cases;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.garlaro.mvp.UseCase;
import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.DeviceFingerprint;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.use_cases.results.TransactionFilter;
import com.garlaro.hce_wallet.utils.Logger;

import java.util.Date;

public class AppInfoUseCase extends UseCase<TransactionFilter>
{
    SeitcPlugin walletPlugin;

    DeviceFingerprint walletState;

    CardStore cardStore;

    Context context;

    @Override
    public TransactionFilter doWork() throws Exception {

        return loadAppInfo();
    }

    public TransactionFilter loadAppInfo() throws Exception
    {
        TransactionFilter info = new TransactionFilter();

        try
        {
            // Flag 0 asks only for basic package info. A NameNotFoundException is logged and
            // leaves merchant and fromDate unset, while the fields below are still filled.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            info.setMerchant(pInfo.versionName);
            info.setFromDate(new Date(pInfo.firstInstallTime));
        }
        catch (PackageManager.NameNotFoundException e)
        {
            Logger.logException(e);
        }

        info.setCurrency(walletPlugin.getSdkVersion());
        info.setStatus(walletState.getFingerprint());

        // toDate is set only when the wallet is activated and a last update time is stored;
        // otherwise it stays unset.
        if (walletPlugin.isActivated()){

            Long lastUpdate = cardStore.getLastUpdateTime();

            if (lastUpdate != null){
                info.setToDate(new Date(lastUpdate));
            }

            info.setEnabled(true);

        } else {
            info.setEnabled(false);
        }

        return info;
    }
}
