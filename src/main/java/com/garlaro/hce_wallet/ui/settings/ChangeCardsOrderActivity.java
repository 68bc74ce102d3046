/*
 * Shows the authorized cards in a list the user can reorder by dragging, and writes each new order
 * back to CardStore. onCreateAuthorized builds the RecyclerView, the adapter and the drag helper.
 * onResumeAuthorized reloads the cards each time it runs and hands that same List to the adapter,
 * so moves made by the adapter change the list this activity keeps. After every move the adapter
 * calls updateToolbar, which saves that list. Tapping a card opens its details screen.
 */
package com.garlaro.hce_wallet.ui.settings;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.model.Card;
import com.garlaro.hce_wallet.state.stored.model.CardAuthState;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.ui.Henson;
import com.garlaro.hce_wallet.ui.base.AuthorizedCallbacks;
import com.garlaro.hce_wallet.ui.base.BaseActivity;
import com.garlaro.hce_wallet.ui.card.CardDetailsActivity;
import com.garlaro.hce_wallet.utils.touch.ItemTouchCallback;

import java.util.List;

import pl.sgb.wallet.R;

@nucleus.factory.RequiresPresenter(ChangeCardsOrderPresenter.class)
public class ChangeCardsOrderActivity extends BaseActivity<ChangeCardsOrderPresenter> implements AuthorizedCallbacks, ChangeCardsOrderListAdapter.OrderChangeListener {

    /**
     * overrideTransition runs after startActivity so that the slide-in animation applies to this
     * launch.
     */
    public static void start(Activity activity) {
        activity.startActivity(Henson
                .with(activity)
                .gotoChangeCardsOrderActivity()
                .build());
        overrideTransition(activity, R.anim.slide_in_from_right, R.anim.nothing);
    }

    /**
     * Must be set before onCreateAuthorized, because the adapter is built with it there. It is
     * read again on each resume and written in updateToolbar.
     */
    CardStore cardRepository;

    @BindView(R.id.cards_list)
    RecyclerView mCardsList;

    @BindView(R.id.empty_view)
    TextView mEmptyView;

    private ChangeCardsOrderListAdapter adapter;

    /**
     * Holds the list last loaded from the store, shared with the adapter. It stays null until the
     * first resume, which is why updateToolbar checks it before saving.
     */
    private List<Card> cards;

    @Override
    public void onCreateAuthorized(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_cards_order);
        ButterKnife.bind(this);

        mCardsList.setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        mCardsList.setLayoutManager(llm);

        adapter = new ChangeCardsOrderListAdapter(this, cardRepository, this);
        mCardsList.setAdapter(adapter);

        // The adapter, an ItemTouchListener, is passed to the callback so that the helper's drag
        // events can reach its onItemMove.
        ItemTouchCallback callback = new ItemTouchCallback(adapter);
        android.support.v7.widget.helper.ItemTouchHelper helper = new android.support.v7.widget.helper.ItemTouchHelper(callback);
        helper.attachToRecyclerView(mCardsList);
    }

    @Override
    public void onResumeAuthorized() {
        // Lists only cards whose auth flag is true. SettingsActivity uses the same filter to
        // decide whether to offer reordering.
        CardAuthState cardsAuthFilter = CardAuthState.create().withAuth(true);
        cards = cardRepository.findCards(cardsAuthFilter);

        // The list is passed by reference, so the adapter's moves change this.cards in place, and
        // that list is what updateToolbar saves.
        adapter.setCards(cards);

        // With no cards, the empty-state text replaces the list. With one or more cards, the list
        // is shown and the text hidden.
        if (cards.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mCardsList.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mCardsList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCardClick(CardId cardId) {
        CardDetailsActivity.start(this, cardId, false);
    }

    /**
     * The adapter calls this after each move. It saves the whole current order of this.cards, so
     * every drag step writes to the store.
     */
    @Override
    public void updateToolbar() {
        if (cards != null) {
            cardRepository.saveCards(cards);
        }
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.change_cards_order_title);
    }

    @Override
    public int getExitAnimation() {
        return R.anim.slide_out_to_right;
    }
}
