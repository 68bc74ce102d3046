/*
 * Shows transactions as expandable groups, one group per formatted date, with that date's
 * transactions as the children. setTransactions rebuilds two shared structures: a map from each
 * date to its transactions, and a list of dates in first-seen order. Every getter resolves a group
 * position through that list and then looks it up in the map. Group and child rows are recycled
 * through holders kept in each view's tag, and each bind resets every styled property so a reused
 * row shows only its own data.
 */
package com.garlaro.hce_wallet.ui.card.transactions;

import android.content.Context;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlaro.hce_wallet.use_cases.results.SingleTransaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.sgb.wallet.R;

public class UnfilteredTransactionsListAdapter extends BaseExpandableListAdapter {

    /**
     * Group contents keyed by formatted date; each list keeps its transactions in the order they
     * arrived.
     */
    private Map<String, List<SingleTransaction>> transactionsByDate = new HashMap<>();
    /**
     * Defines group order: a HashMap has none, so group positions index this list, which holds
     * each map key exactly once.
     */
    private List<String> dates = new ArrayList<>();
 private   Context context;
    private int padding;

    public UnfilteredTransactionsListAdapter(Context context){
        this.context = context;
        // Side and top inset that getGroupView applies to group rows.
        padding = context.getResources().getDimensionPixelSize(R.dimen.double_spacer_own_shadow);
    }

    /**
     * Groups by getFormattedDate, so transactions sharing a date join one group even when they are
     * not adjacent: dates A, A, B, A give group A with three items and group B with one.
     */
    public void setTransactions(List<SingleTransaction> list) {
        transactionsByDate.clear();
        dates.clear();
        for (int i = 0; i < list.size(); i++) {

            SingleTransaction transaction = list.get(i);
            String key = transaction.getFormattedDate();
            // Only a new key is appended to dates, which keeps the list free of duplicates and in
            // step with the map.
            if (!transactionsByDate.containsKey(key)) {
                transactionsByDate.put(key, new ArrayList<>());
                dates.add(key);
            }
            List<SingleTransaction> singleTransactions = transactionsByDate.get(key);
            singleTransactions.add(transaction);
        }

        // Tells the list to query counts and views again after the rebuild.
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return transactionsByDate.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        String key = dates.get(groupPosition);
        return transactionsByDate.get(key).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        String key = dates.get(groupPosition);
        return transactionsByDate.get(key);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String key = dates.get(groupPosition);
        return transactionsByDate.get(key).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so they shift when the data is replaced; hasStableIds reports
        // false to match.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {

        // Inflates only when no recycled view is passed in; the holder is stored in the tag so
        // later calls skip the id lookups.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_group_item_transaction, viewGroup, false);
            view.setTag(new GroupViewHolder(view));
        }
        GroupViewHolder holder = (GroupViewHolder) view.getTag();
        holder.mDate.setText(dates.get(groupPosition));
        holder.mIndicator.setImageResource(isExpanded ? R.drawable.ic_group_up : R.drawable.ic_group_down);
        holder.mSeparator.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        holder.mContainer.setBackgroundResource(isExpanded ? R.color.colorTransactionGroupOpenBackground : android.R.color.white);
        holder.mBottomShadow.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
        // The first group gets no top padding; every later group gets padding above it to space it
        // from the group before.
        if (groupPosition == 0) {
            view.setPadding(padding, 0, padding, 0);
        } else {
            view.setPadding(padding, padding, padding, 0);
        }
        return view;
    }

  // Maps a status code to its label string and amount colour
  static Pair<Integer, Integer> getStatusStyle(SingleTransaction transaction) {
        // The null check must come first because a switch on a null String throws
        // NullPointerException.
        if (transaction.getStatus() == null) {
            return null;
        }
        switch (transaction.getStatus()) {
            case "C":
                return new Pair<>(R.string.transaction_list_status_declined, R.color.colorNegative);
            case "O":
                return new Pair<>(R.string.transaction_list_status_outstanding, R.color.colorBlack);
            case "T":
                return new Pair<>(R.string.transaction_list_status_transaction, R.color.colorPrimary);
        }
        // Any status code other than C, O or T gets no style.
        return null;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {

        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_transaction, viewGroup, false);
            view.setTag(new TransactionViewHolder(view));
        }

        TransactionViewHolder holder = (TransactionViewHolder) view.getTag();
        String key = dates.get(groupPosition);
        SingleTransaction transaction = transactionsByDate.get(key).get(childPosition);

        // True for the final child, for example position 2 in a group of 3 children.
        boolean isLast = childPosition + 1 == getChildrenCount(groupPosition);

        holder.mDate.setText(transaction.getFormattedDate());
        holder.mMerchantName.setText(transaction.getMerchantName());
        holder.mAmount.setText(transaction.getFormattedAmount());

        Pair<Integer, Integer> statusStyle = getStatusStyle(transaction);
        if (statusStyle != null) {
            holder.mStatus.setText(context.getString(statusStyle.first));
            holder.mAmount.setTextColor(context.getResources().getColor(statusStyle.second));
        } else {
            // Reset the status text and amount colour so a recycled row does not keep the previous
            // transaction's style.
            holder.mStatus.setText(null);
            holder.mAmount.setTextColor(context.getResources().getColor(R.color.colorBlack));
        }

        // The last child shows the bottom shadow in place of the separator.
        holder.mSeparator.setVisibility(isLast ? View.GONE : View.VISIBLE);
        holder.mBottomShadow.setVisibility(isLast ? View.VISIBLE : View.GONE);

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

   /**
    * Holds a group row's child views; ButterKnife.bind fills the annotated fields once, when the
    * row is inflated.
    */
   static class GroupViewHolder {

        @BindView(R.id.date)
        TextView mDate;
        @BindView(R.id.group_indicator)
        ImageView mIndicator;
        @BindView(R.id.separator)
        ViewGroup mSeparator;
        @BindView(R.id.container)
        ViewGroup mContainer;
        @BindView(R.id.top_shadow)
        View mTopShadow;
        @BindView(R.id.bottom_shadow)
        View mBottomShadow;

        public GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class TransactionViewHolder {

        @BindView(R.id.date)
        TextView mDate;
        @BindView(R.id.merchant_name)
        TextView mMerchantName;
        @BindView(R.id.amount)
        TextView mAmount;
        @BindView(R.id.status)
        TextView mStatus;
        @BindView(R.id.separator)
        View mSeparator;
        @BindView(R.id.bottom_shadow)
        View mBottomShadow;

        public TransactionViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
