/*
 * Presenter for ChangeCardsOrderActivity that adds nothing to the behaviour inherited from
 * BaseRxPresenter.
 */
package com.garlaro.hce_wallet.ui.settings;

import com.garlaro.hce_wallet.ui.base.BaseRxPresenter;

public class ChangeCardsOrderPresenter extends BaseRxPresenter<ChangeCardsOrderActivity> {
}
