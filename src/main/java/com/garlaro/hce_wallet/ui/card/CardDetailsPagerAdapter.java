/*
 * Supplies the pages of the card details pager for one card id. Position 0 is the card details tab
 * and any other position is the transactions tab. Titles are read from string resources through
 * the given Context. As a FragmentStatePagerAdapter, it creates each fragment on demand through
 * getItem.
 */
package com.garlaro.hce_wallet.ui.card;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.ui.card.details.CardDetailsTabFragment;
import com.garlaro.hce_wallet.ui.card.transactions.TransactionsFragment;

import pl.sgb.wallet.R;

public class CardDetailsPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;

    private CardId cardId;

    public CardDetailsPagerAdapter(Context context, FragmentManager fm, CardId cardId) {
        super(fm);
        this.context = context;
        this.cardId = cardId;
    }

    @Override
    public Fragment getItem(int position) {
        // getCount returns 2, so only positions 0 and 1 occur, and the else branch serves position
        // 1.
        if (position == 0) {
            return CardDetailsTabFragment.newInstance(cardId);
        } else {
            return TransactionsFragment.newInstance(cardId);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the same split as getItem, so each title matches its page.
        return context.getString(position == 0 ? R.string.card_details_card_tab : R.string.card_details_transactions_tab);
    }

    @Override
    public int getCount() {
        return 2;
    }

}
