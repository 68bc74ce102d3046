/*
 * Shows one stored card in two swipeable tabs, card details and transactions, once the user is
 * authorized. onCreateAuthorized binds the views, reads the cardId and showTransactions extras,
 * then looks the card up in the injected store. If the card is missing, it shows a toast and
 * closes. start launches the screen through the step builder with a slide-in transition. The
 * loaded card also supplies the toolbar title.
 */
package com.garlaro.hce_wallet.ui.card;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import nucleus.factory.RequiresPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.model.Card;
import com.garlaro.hce_wallet.state.stored.model.CardAuthState;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.ui.Henson;
import com.garlaro.hce_wallet.ui.base.AuthorizedCallbacks;
import com.garlaro.hce_wallet.ui.base.BaseActivity;
import com.garlaro.hce_wallet.utils.DeviceUtils;

import pl.sgb.wallet.R;

@RequiresPresenter(CardDetailsPresenter.class)
public class CardDetailsActivity extends BaseActivity<CardDetailsPresenter> implements AuthorizedCallbacks {

    @BindView(R.id.view_pager) ViewPager mViewPager;
    @BindView(R.id.tab_layout) TabLayout mTabLayout;

    boolean showTransactions;
    CardId cardId;

    /**
     * Set by CardDetailsActivityInjector and used without a null check in onCreateAuthorized, so
     * it must be assigned before that runs.
     */
    CardStore store;

    Card card;

    @Override
    public void onCreateAuthorized(Bundle savedInstanceState) {
        setContentView(R.layout.activity_card_details);
        ButterKnife.bind(this);
        Dart.inject(this);

        // The lookup asks for this card id with auth set to true. A null result ends the activity
        // below.
        card = store.findCard(CardAuthState.create().withCardId(cardId).withAuth(true));

        if (card == null) {
            DeviceUtils.showToast(this, R.string.common_card_not_available);
            finish();
            // Returning here keeps the pager from being built for a card that was not found.
            return;
        }

        CardDetailsPagerAdapter adapter = new CardDetailsPagerAdapter(this, getSupportFragmentManager(), cardId);
        mViewPager.setAdapter(adapter);
        // A limit of 2 covers every page of this two-page adapter, so both tab fragments stay
        // alive while the user swipes.
        mViewPager.setOffscreenPageLimit(2);

        mTabLayout.setupWithViewPager(mViewPager);

        // Select the transactions tab first, then fall back to the card tab unless transactions were requested
        mViewPager.setCurrentItem(1);
        if (!showTransactions) {
            mViewPager.setCurrentItem(0);
        }
    }

    public static void start(Activity activity, CardId cardId, boolean showTransactions) {
        activity.startActivity(Henson.with(activity).gotoCardDetailsActivity()
                .cardId(cardId)
                .setShowTransactions(showTransactions)
                .build());
        overrideTransition(activity, R.anim.slide_in_from_right, R.anim.nothing);
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected String getToolbarTitle() {
        // Before a card is loaded, or when none was found, the title is an empty string.
        return card != null ? getString(R.string.masked_card_number_pattern, card.getMaskedCardNumber()) : "";
    }

    @Override
    public int getExitAnimation() {
        return R.anim.slide_out_to_right;
    }

    @Override
    public void onResumeAuthorized() {}
}
