/*
 * Presenter for CardDetailsActivity that declares no members beyond the base Rx presenter.
 */
package com.garlaro.hce_wallet.ui.card;

import com.garlaro.hce_wallet.ui.base.BaseRxPresenter;

public class CardDetailsPresenter extends BaseRxPresenter<CardDetailsActivity> {
}
