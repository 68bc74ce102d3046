/*
 * Connects the card page fragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields and attaches click listeners that call the
 * fragment's handlers. unbind reverses all of it. A missing view, or one of the wrong type, makes
 * the lookup throw with the quoted field description. The fragment calls unbind from
 * onDestroyView.
 */
package com.garlaro.hce_wallet.ui.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.hce_wallet.ui.shared.widgets.ContentLoadingPanel;

import pl.sgb.wallet.R;

public class CardPagerCardFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CardPagerCardFragment target;

  /**
   * Views that received click listeners are kept here so unbind can remove those listeners after
   * the fragment's fields are cleared.
   */
  private View viewCardImage;

  private View viewPayButton;

  private View viewDetailsButton;

  private View viewTransactionsButton;

  public CardPagerCardFragment_ViewBinding(final CardPagerCardFragment target, View source) {
    this.target = target;

    View view;
    target.mCardNumberView = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'mCardNumberView'", TextView.class);
    // The card image is both a field and a click source, so it is found as a plain View first and
    // then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.card_image, "field 'mCardImageView' and method 'onDetailsClick'");
    target.mCardImageView = Utils.castView(view, R.id.card_image, "field 'mCardImageView'", ImageView.class);
    viewCardImage = view;
    // Debounced listeners ignore further clicks until the main thread runs its next posted task,
    // so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'mPayButton' and method 'onPayClick'");
    target.mPayButton = Utils.castView(view, R.id.pay_btn, "field 'mPayButton'", LinearLayout.class);
    viewPayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick();
      }
    });
    // The details button and the card image both route to onDetailsClick.
    view = Utils.findRequiredView(source, R.id.details_btn, "field 'mDetailsButton' and method 'onDetailsClick'");
    target.mDetailsButton = view;
    viewDetailsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.transactions_btn, "field 'mTransactionsButton' and method 'onTransactionsHistoryClick'");
    target.mTransactionsButton = view;
    viewTransactionsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTransactionsHistoryClick();
      }
    });
    target.mBalanceAmount = Utils.findRequiredViewAsType(source, R.id.balance_amount, "field 'mBalanceAmount'", TextView.class);
    target.mBalanceRefreshDate = Utils.findRequiredViewAsType(source, R.id.balance_refresh_date, "field 'mBalanceRefreshDate'", TextView.class);
    target.mBalancePanel = Utils.findRequiredViewAsType(source, R.id.balance_panel, "field 'mBalancePanel'", ViewGroup.class);
    target.mCardStatus = Utils.findRequiredViewAsType(source, R.id.card_status, "field 'mCardStatus'", TextView.class);
    target.mContentLoadingPanel = Utils.findRequiredViewAsType(source, R.id.content_loading_panel, "field 'mContentLoadingPanel'", ContentLoadingPanel.class);
  }

  @Override
  public void unbind() {
    CardPagerCardFragment target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardNumberView = null;
    target.mCardImageView = null;
    target.mPayButton = null;
    target.mDetailsButton = null;
    target.mTransactionsButton = null;
    target.mBalanceAmount = null;
    target.mBalanceRefreshDate = null;
    target.mBalancePanel = null;
    target.mCardStatus = null;
    target.mContentLoadingPanel = null;

    // Listeners are removed so the views no longer hold the fragment through them.
    viewCardImage.setOnClickListener(null);
    viewCardImage = null;
    viewPayButton.setOnClickListener(null);
    viewPayButton = null;
    viewDetailsButton.setOnClickListener(null);
    viewDetailsButton = null;
    viewTransactionsButton.setOnClickListener(null);
    viewTransactionsButton = null;
  }
}
