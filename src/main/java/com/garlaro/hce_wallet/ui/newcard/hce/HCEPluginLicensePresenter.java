/*
 * Presenter for the license activity, adding nothing to BaseRxPresenter.
 */
package com.garlaro.hce_wallet.ui.newcard.hce;

import com.garlaro.hce_wallet.ui.base.BaseRxPresenter;

public class HCEPluginLicensePresenter extends BaseRxPresenter<HCEPluginLicenseActivity> {
}
