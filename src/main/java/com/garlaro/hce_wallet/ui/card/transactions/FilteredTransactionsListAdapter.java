/*
 * Shows a list of transactions in a RecyclerView, with one inflated row per item. setItems
 * replaces the list and redraws everything. Each bind fills in the date, merchant and amount,
 * takes the status text and amount color from the style lookup in
 * UnfilteredTransactionsListAdapter, and shows or hides the separator and shadows by position.
 */
package com.garlaro.hce_wallet.ui.card.transactions;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlaro.hce_wallet.use_cases.results.SingleTransaction;

import java.util.ArrayList;
import java.util.List;

import pl.sgb.wallet.R;

public class FilteredTransactionsListAdapter extends RecyclerView.Adapter<FilteredTransactionsListAdapter.ViewHolder> {

    /**
     * Starts empty, so the item count is zero until setItems is called.
     */
    private List<SingleTransaction> items = new ArrayList<>();

    /**
     * Used to resolve the status string and amount color resources during binding.
     */
    private Context context;

    public FilteredTransactionsListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_transaction, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SingleTransaction item = items.get(position);

        holder.mDate.setText(item.getFormattedDate());
        holder.mMerchantName.setText(item.getMerchantName());
        holder.mAmount.setText(item.getFormattedAmount());

        Pair<Integer, Integer> statusStyle = UnfilteredTransactionsListAdapter.getStatusStyle(item);
        // Rows are reused, so both branches set the status and the color. Without that, a recycled
        // row could keep an earlier item's status.
        if(statusStyle != null) {
            holder.mStatus.setText(context.getString(statusStyle.first));
            holder.mAmount.setTextColor(context.getResources().getColor(statusStyle.second));
        } else {
            holder.mStatus.setText(null);
            holder.mAmount.setTextColor(context.getResources().getColor(R.color.colorBlack));
        }

        // With three items, position 0 shows the top shadow, and position 2 hides its separator
        // and shows the bottom shadow. A single item shows both shadows and no separator.
        boolean isLast = position + 1 == getItemCount();
        holder.mSeparator.setVisibility(isLast ? View.GONE : View.VISIBLE);
        holder.mBottomShadow.setVisibility(isLast ? View.VISIBLE : View.GONE);
        holder.mTopShadow.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<SingleTransaction> items) {
        // Keeps the caller's list reference as is and redraws every row.
        this.items = items;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.date) TextView mDate;
        @BindView(R.id.merchant_name) TextView mMerchantName;
        @BindView(R.id.amount) TextView mAmount;
        @BindView(R.id.separator) View mSeparator;
        @BindView(R.id.bottom_shadow) View mBottomShadow;
        @BindView(R.id.top_shadow) View mTopShadow;
        @BindView(R.id.status) TextView mStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
