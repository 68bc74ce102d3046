/*
 * Shows one card's transaction history either as an expandable unfiltered list or as a flat
 * filtered list, with a loading/error panel in front of both. On a fresh creation it reads the
 * card id from its arguments and passes it to the presenter, which fetches the history and calls
 * back showHistory or showError. Filters chosen in FilterTransactionsActivity return through
 * onActivityResult and go to the presenter, which calls showFilteredResults. The filtersApplied
 * flag then blocks unfiltered redraws until the remove-filters button clears it. View fields are
 * bound in onCreateView and nulled in onDestroyView, so the show methods rely on a live view.
 */
package com.garlaro.hce_wallet.ui.card.transactions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import nucleus.factory.RequiresPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.ui.base.BaseFragment;
import com.garlaro.hce_wallet.ui.shared.widgets.ContentLoadingPanel;
import com.garlaro.hce_wallet.use_cases.results.SingleTransaction;
import com.garlaro.hce_wallet.use_cases.results.TransactionsHistory;
import com.garlaro.hce_wallet.use_cases.results.TransactionsState;
import com.garlaro.hce_wallet.wsapi.exceptions.CardRegistrationInProgressException;

import java.util.List;

import org.parceler.Parcels;

import pl.sgb.wallet.R;

@RequiresPresenter(TransactionsPresenter.class)
public class TransactionsFragment extends BaseFragment<TransactionsPresenter> {

    /**
     * Bundle key for the wrapped CardId, built from the simple class name, e.g.
     * "TransactionsFragment_ARG_CARD_ID".
     */
    private static final String cardIdArgument = TransactionsFragment.class.getSimpleName() + "_ARG_CARD_ID";

    @BindView(R.id.content)
    ViewGroup mContent;

    @BindView(R.id.transactions_list)
    ExpandableListView mUnfilteredTransactionsList;

    @BindView(R.id.filtered_transactions_list)
    RecyclerView mFilteredTransactionsList;

    @BindView(R.id.filter_btn)
    TextView mFilterBtn;

    @BindView(R.id.content_loading_panel)
    ContentLoadingPanel mContentLoadingPanel;

    @BindView(R.id.filter_btn_panel)
    View mFilterBtnPanel;

    @BindView(R.id.unfiltered_layout)
    ViewGroup mStandardLayout;

    @BindView(R.id.filter_layout)
    ViewGroup mFilterLayout;

    @BindView(R.id.amount_filter)
    TextView mAmountFilter;

    @BindView(R.id.date_filter)
    TextView mDateFilter;

    @BindView(R.id.merchant_filter)
    TextView mMerchantFilter;

    @BindView(R.id.empty_view)
    TextView mEmptyView;

    private UnfilteredTransactionsListAdapter unfilteredAdapter;

    private FilteredTransactionsListAdapter filteredAdapter;

    private Unbinder unbinder;

    private CardId cardId;
    /**
     * True while filtered results are on screen. It is set by showFilteredResults and cleared only
     * by onRemoveFilterButtonClick; while true, showUnfilteredHistory returns without touching the
     * views.
     */
    private boolean filtersApplied;

    /**
     * The card id is wrapped with Parceler and kept in the arguments bundle, which the framework
     * keeps across fragment recreation, so onCreate can always unwrap it.
     */
    public static TransactionsFragment newInstance(CardId cardId) {
        TransactionsFragment fragment = new TransactionsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(cardIdArgument, Parcels.wrap(cardId));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Also serves as the panel's retry action, so a retry sends the same cardId again and restarts
     * the history request in the presenter.
     */
    private void loadTransactions() {
        mContent.setVisibility(View.GONE);
        mContentLoadingPanel.setVisibility(View.VISIBLE);
        mContentLoadingPanel.setMode(1); // loading

        getPresenter().setCardId(cardId);
    }

    /**
     * Switches the panel back to content mode before hiding it, then renders the list; that
     * rendering is skipped while filters are applied.
     */
    void showHistory(TransactionsHistory history) {
        mContentLoadingPanel.setMode(0); // content
        mContentLoadingPanel.setVisibility(View.GONE);
        mContent.setVisibility(View.VISIBLE);

        showUnfilteredHistory(history);
    }

    /**
     * The text is chosen by priority: error.toString() by default, replaced by the activity's
     * message when that is non-null, and replaced by the registration-in-progress string for
     * CardRegistrationInProgressException whatever the other two gave.
     */
    void showError(Throwable error) {
        mContentLoadingPanel.setMode(2); // error
        mContentLoadingPanel.setVisibility(View.VISIBLE);
        mContent.setVisibility(View.GONE);

        String errorDescription = error.toString();
        String errorMessage = getBaseActivity().getErrorMessage(error);

        if(errorMessage != null) {
            errorDescription = errorMessage;
        }

        if(error instanceof CardRegistrationInProgressException) {
            errorDescription = getString(R.string.common_card_registration_in_progress);
        }

        String message = getString(R.string.transactions_error, errorDescription);
        mContentLoadingPanel.setErrorMessage(message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance; without arguments getArguments() returns null
        // here.
        cardId = Parcels.unwrap(getArguments().getParcelable(cardIdArgument));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transactions, null);
        // Fills the @BindView fields and click handlers through TransactionsFragment_ViewBinding;
        // the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // Expandable list view
        unfilteredAdapter = new UnfilteredTransactionsListAdapter(getActivity());
        mUnfilteredTransactionsList.setAdapter(unfilteredAdapter);

        // Recycler view
        filteredAdapter = new FilteredTransactionsListAdapter(getActivity());

        LinearLayoutManager verticalLinearLayoutManager = new LinearLayoutManager(getActivity());
        mFilteredTransactionsList.setLayoutManager(verticalLinearLayoutManager);
        mFilteredTransactionsList.setAdapter(filteredAdapter);

        mContentLoadingPanel.setOnContentLoadingRetryListener(new ContentLoadingPanel.OnContentLoadingRetryListener() {
            @Override
            public void onRetry() {
                loadTransactions();
            }
        });

        // With saved state no new load starts here; the presenter keeps and restores its own saved
        // fields.
        if (savedInstanceState == null) {
            loadTransactions();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // The unbinder is null if onCreateView never ran; unbind nulls every bound view field.
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with request code 1 is handled; a cancelled screen leaves the
        // current filters as they are.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            TransactionsFilters filters = Parcels.unwrap(data.getParcelableExtra(FilterTransactionsActivity.FILTER_RESULTS_KEY));
            getPresenter().setFilters(filters);
        }
    }

    /**
     * Serves both the filter and edit-filters buttons. It pre-fills the filter screen with
     * mLastFilters when set, otherwise with the current filters. Currency symbol and fraction
     * digits come from the loaded history and default to null and 2 before any history is loaded.
     */
    @OnClick({R.id.filter_btn, R.id.edit_filters_btn})
    @SuppressWarnings("unused")
    void onFilterButtonClick() {
        TransactionsHistory history = getPresenter().getUnfilteredTransactions();
        TransactionsFilters filters = getPresenter().getLastFilters();
        FilterTransactionsActivity.start(this, filters == null ? getPresenter().getCurrentFilters() : filters, history != null ? history.getCurrencySymbol() : null, history != null ? history.getCurrencyFractionDigits() : 2);
    }

    /**
     * The flag must be cleared before showUnfilteredHistory, or its early return would leave the
     * filtered layout showing. commitFilters stops the filter request and moves the current
     * filters into the last filters.
     */
    @OnClick(R.id.remove_filters_btn)
    @SuppressWarnings("unused")
    public void onRemoveFilterButtonClick() {
        filtersApplied = false;
        getPresenter().commitFilters();
        showUnfilteredHistory(getPresenter().getUnfilteredTransactions());
    }

    /**
     * When any group exists, the first one is expanded with animation; otherwise the filter button
     * panel is hidden and the empty message is shown. Either way the standard layout replaces the
     * filter layout.
     */
    public void showUnfilteredHistory(TransactionsHistory history) {
        if (filtersApplied) {
            return;
        }

        unfilteredAdapter.setTransactions(history.getTransactions());
        if (unfilteredAdapter.getGroupCount() > 0) {
            mUnfilteredTransactionsList.expandGroup(0, true);
            mFilterBtnPanel.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else {
            mFilterBtnPanel.setVisibility(View.GONE);
            mEmptyView.setText(R.string.transactions_empty_results);
            mEmptyView.setVisibility(View.VISIBLE);
        }

        mFilterLayout.setVisibility(View.GONE);
        mStandardLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The summary shows an empty min amount as "0" and an empty max amount as the infinity sign,
     * e.g. min "" and max "50" show a range of 0 to 50. Dates are passed through unchanged, and an
     * empty merchant shows the "any" string.
     */
    public void showFilteredResults(TransactionsState state) {
        filtersApplied = true;
        TransactionsFilters filters = state.getFilters();
        List<SingleTransaction> filteredTransactions = state.getTransactions();
        String minAmount = TextUtils.isEmpty(filters.getMinAmount()) ? "0" : filters.getMinAmount();
        String maxAmount = TextUtils.isEmpty(filters.getMaxAmount()) ? "\u221e" : filters.getMaxAmount();
        mAmountFilter.setText(getString(R.string.transactions_filter_amount_range, minAmount, maxAmount));
        mDateFilter.setText(getString(R.string.transactions_filter_range, filters.getFromDate(), filters.getToDate()));

        String merchantName = filters.getMerchantName();

        if (TextUtils.isEmpty(merchantName)) {
            mMerchantFilter.setText(R.string.transactions_filter_merchant_any);
        } else {
            mMerchantFilter.setText(merchantName);
        }

        mStandardLayout.setVisibility(View.GONE);
        mFilterLayout.setVisibility(View.VISIBLE);

        filteredAdapter.setItems(filteredTransactions);

        // The empty view is shared with the unfiltered mode, so its text is set again here each
        // time.
        if (filteredTransactions.size() == 0) {
            mEmptyView.setText(R.string.transactions_filter_empty_results);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }
}
