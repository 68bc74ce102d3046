/*
 * Empty presenter named by PaymentActivity's RequiresPresenter annotation; everything it does,
 * including the logout the activity calls, comes from BaseRxPresenter.
 */
package com.garlaro.hce_wallet.ui.payment;

import com.garlaro.hce_wallet.ui.base.BaseRxPresenter;

public class PaymentPresenter extends BaseRxPresenter<PaymentActivity> {}
