/*
 * Presenter for PaymentSummaryActivity that adds nothing to the shared Rx presenter base.
 */
package com.garlaro.hce_wallet.ui.payment;

import com.garlaro.hce_wallet.ui.base.BaseRxPresenter;

public class PaymentSummaryPresenter extends BaseRxPresenter<PaymentSummaryActivity> {
}
