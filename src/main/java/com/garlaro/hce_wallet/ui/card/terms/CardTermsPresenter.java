/*
 * Presenter with no behavior beyond BaseRxPresenter; CardTermsActivity names it as its required
 * presenter.
 */
package com.garlaro.hce_wallet.ui.card.terms;

import com.garlaro.hce_wallet.ui.base.BaseRxPresenter;

public class CardTermsPresenter extends BaseRxPresenter<CardTermsActivity> {

}
