/*
 * Adapts a List of Card to RecyclerView rows, each with the card image, masked number, type label
 * and a reorder handle, and applies drag moves to that list. setCards replaces the list. A move
 * removes a card and reinserts it in the same list, so whoever passed the list in sees the new
 * order. Moves and row taps go to the OrderChangeListener: updateToolbar after each move, and
 * onCardClick with the CardId kept as the row view's tag.
 */
package com.garlaro.hce_wallet.ui.settings;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.model.Card;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.ui.shared.CardTypeFormatter;
import com.garlaro.hce_wallet.utils.touch.ItemTouchListener;
import com.garlaro.hce_wallet.utils.touch.ItemTouchViewHolder;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pl.sgb.wallet.R;

class ChangeCardsOrderListAdapter extends RecyclerView.Adapter
        implements ItemTouchListener {

    private Context context;
    private CardStore cardRepository;
    /**
     * Starts empty, so getItemCount returns 0 before setCards. After setCards it is the caller's
     * list, not a copy.
     */
    private List<Card> cards = new ArrayList<>();

    private OrderChangeListener listener;

    /**
     * ChangeCardsOrderActivity implements this. updateToolbar fires after every move, and
     * onCardClick when a row is tapped.
     */
    interface OrderChangeListener {
        void updateToolbar();
        void onCardClick(CardId cardId);
    }

    ChangeCardsOrderListAdapter(Context context, CardStore cardRepository, OrderChangeListener listener) {
        this.listener = listener;
        this.context = context;
        this.cardRepository = cardRepository;
    }

    // Untyped adapter callbacks delegate to the typed implementations below
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCardViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCardViewHolder((ViewHolder) holder, position);
    }

    /**
     * One shared click listener is set on every inflated row. It finds the card through the view's
     * tag, set in bindCardViewHolder, so rows need no listener of their own.
     */
    public ViewHolder createCardViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_card_reorder, parent, false);
        view.setOnClickListener(clickListener);
        return new ViewHolder(view);
    }

    /**
     * Keeps the given list itself, so later onItemMove calls change the caller's list, then
     * redraws every row.
     */
    public void setCards(List<Card> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }

    public void bindCardViewHolder(ViewHolder holder, int position) {
        final Card card = cards.get(position);
        // Clears the old image first so that a recycled row does not show the card it held before
        // while the new load runs.
        holder.mCardImage.setImageDrawable(null);
        File cardImageFile = cardRepository.getCardFile(card.getCardId());
        // Loads the card's image file, scaled to the view and cropped to its centre. The
        // placeholder appears both while loading and when loading fails.
        Picasso.with(context).load(cardImageFile)
                .placeholder(R.drawable.card_image_placeholder)
                .error(R.drawable.card_image_placeholder)
                .fit()
                .centerCrop()
                .into(holder.mCardImage);
        holder.mMaskedCardNumber.setText(context.getString(R.string.masked_card_number_pattern, card.getMaskedCardNumber()));
        holder.mCardType.setText(CardTypeFormatter.getCardTypeLabel(context, card));
        // The drag handle is hidden when there is nothing to reorder. For example, a count of 1
        // gives GONE and a count of 2 gives VISIBLE.
        holder.mReorderIcon.setVisibility(getItemCount() <= 1 ? View.GONE : View.VISIBLE);
        // The tag carries the CardId that clickListener reads back on a tap.
        holder.rootView.setTag(card.getCardId());
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        Card card = cards.remove(fromPosition);
        cards.add(toPosition, card);
        notifyItemMoved(fromPosition, toPosition);
        listener.updateToolbar();
    }

    @Override
    public void onItemSwipe(int position) { }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The instanceof check is false for a null tag or a tag that is not a CardId, so such
            // taps do nothing.
            if (listener != null && v.getTag() instanceof CardId) {
                listener.onCardClick((CardId) v.getTag());
            }
        }
    };

    /**
     * Row holder whose view fields ButterKnife fills in the constructor. rootView is the whole
     * row, which carries the shared click listener and the CardId tag.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
        @BindView(R.id.card_image)
        ImageView mCardImage;

        @BindView(R.id.masked_card_number)
        TextView mMaskedCardNumber;

        @BindView(R.id.card_type)
        TextView mCardType;

        @BindView(R.id.icon_reorder)
        ImageView mReorderIcon;

        View rootView;

        ViewHolder(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, view);
        }

        /**
         * Selecting and releasing a dragged row leave its look unchanged.
         */
        @Override
        public void onItemSelected() { }

        @Override
        public void onItemClear() { }
    }
}
