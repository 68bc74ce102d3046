/*
 * Connects TransactionsFragment's view fields and click handlers to an inflated view tree, then
 * disconnects them. The constructor looks up each required view by id, casts it to its field type
 * and assigns it into the fragment. It also attaches click listeners to the filter, edit-filters
 * and remove-filters buttons that forward to the fragment's handler methods, and keeps those three
 * views. unbind reverses this by clearing the fragment fields and detaching the listeners, and it
 * can run only once.
 */
package com.garlaro.hce_wallet.ui.card.transactions;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.hce_wallet.ui.shared.widgets.ContentLoadingPanel;

import pl.sgb.wallet.R;

public class TransactionsFragment_ViewBinding implements Unbinder {
  private TransactionsFragment target;

  /**
   * These three button references exist only so unbind can detach their listeners.
   */
  private View filterBtnView;

  private View editFiltersBtnView;

  private View removeFiltersBtnView;

  public TransactionsFragment_ViewBinding(final TransactionsFragment target, View source) {
    this.target = target;

    View view;
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", ViewGroup.class);
    target.mUnfilteredTransactionsList = Utils.findRequiredViewAsType(source, R.id.transactions_list, "field 'mUnfilteredTransactionsList'", ExpandableListView.class);
    target.mFilteredTransactionsList = Utils.findRequiredViewAsType(source, R.id.filtered_transactions_list, "field 'mFilteredTransactionsList'", RecyclerView.class);
    // filter_btn is both a field and a click target, so one lookup is cast into mFilterBtn and
    // also gets the listener; the description string names both in the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.filter_btn, "field 'mFilterBtn' and method 'onFilterButtonClick'");
    target.mFilterBtn = Utils.castView(view, R.id.filter_btn, "field 'mFilterBtn'", TextView.class);
    filterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterButtonClick();
      }
    });
    target.mContentLoadingPanel = Utils.findRequiredViewAsType(source, R.id.content_loading_panel, "field 'mContentLoadingPanel'", ContentLoadingPanel.class);
    target.mFilterBtnPanel = Utils.findRequiredView(source, R.id.filter_btn_panel, "field 'mFilterBtnPanel'");
    target.mStandardLayout = Utils.findRequiredViewAsType(source, R.id.unfiltered_layout, "field 'mStandardLayout'", ViewGroup.class);
    target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'mFilterLayout'", ViewGroup.class);
    target.mAmountFilter = Utils.findRequiredViewAsType(source, R.id.amount_filter, "field 'mAmountFilter'", TextView.class);
    target.mDateFilter = Utils.findRequiredViewAsType(source, R.id.date_filter, "field 'mDateFilter'", TextView.class);
    target.mMerchantFilter = Utils.findRequiredViewAsType(source, R.id.merchant_filter, "field 'mMerchantFilter'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", TextView.class);
    // edit_filters_btn and remove_filters_btn have no field in the fragment, only a listener.
    view = Utils.findRequiredView(source, R.id.edit_filters_btn, "method 'onFilterButtonClick'");
    editFiltersBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_filters_btn, "method 'onRemoveFilterButtonClick'");
    removeFiltersBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveFilterButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    TransactionsFragment target = this.target;
    // target is nulled right after this check, so a second unbind call throws here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mUnfilteredTransactionsList = null;
    target.mFilteredTransactionsList = null;
    target.mFilterBtn = null;
    target.mContentLoadingPanel = null;
    target.mFilterBtnPanel = null;
    target.mStandardLayout = null;
    target.mFilterLayout = null;
    target.mAmountFilter = null;
    target.mDateFilter = null;
    target.mMerchantFilter = null;
    target.mEmptyView = null;

    // Detaching the listeners drops the anonymous classes that hold the fragment, so the views
    // stop referring to it.
    filterBtnView.setOnClickListener(null);
    filterBtnView = null;
    editFiltersBtnView.setOnClickListener(null);
    editFiltersBtnView = null;
    removeFiltersBtnView.setOnClickListener(null);
    removeFiltersBtnView = null;
  }
}
