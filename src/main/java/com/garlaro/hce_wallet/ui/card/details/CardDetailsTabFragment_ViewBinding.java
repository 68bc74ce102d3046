/*
 * Wires CardDetailsTabFragment to its inflated layout: the constructor looks up each required view
 * by id, stores it in the fragment's fields and attaches listeners that forward events to the
 * fragment's handlers. Both switches use checked-change listeners and the three clickable views
 * use debouncing click listeners. Views that carry listeners are also kept here so unbind can
 * detach them. After unbind the fragment's view fields are null, and a second unbind throws.
 */
package com.garlaro.hce_wallet.ui.card.details;

import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.hce_wallet.ui.shared.widgets.ContentLoadingPanel;

import pl.sgb.wallet.R;

public class CardDetailsTabFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  private CardDetailsTabFragment target;

  /**
   * This field and the four after it hold the views that got a listener, so unbind can reach them
   * even after the fragment's fields are cleared.
   */
  private View defaultCardSwitchView;

  private View automaticPaymentsSwitchView;

  private View removeCardButtonView;

  private View replenishButtonView;

  private View termsLinkView;

  /**
   * Every lookup uses a "required" helper, so a missing id or a wrong view type makes binding fail
   * with the quoted field or method name instead of leaving a null field.
   */
  public CardDetailsTabFragment_ViewBinding(final CardDetailsTabFragment target, View source) {
    this.target = target;

    View view;
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    target.mCardStatus = Utils.findRequiredViewAsType(source, R.id.card_status, "field 'mCardStatus'", TextView.class);
    target.mCardImage = Utils.findRequiredViewAsType(source, R.id.card_image, "field 'mCardImage'", ImageView.class);
    target.mCardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'mCardNumber'", TextView.class);
    target.mCardType = Utils.findRequiredViewAsType(source, R.id.card_type, "field 'mCardType'", TextView.class);
    target.mBalancePanel = Utils.findRequiredViewAsType(source, R.id.balance_panel, "field 'mBalancePanel'", ViewGroup.class);
    target.mBalanceContent = Utils.findRequiredViewAsType(source, R.id.balance_content, "field 'mBalanceContent'", ViewGroup.class);
    target.mBalanceAmount = Utils.findRequiredViewAsType(source, R.id.balance_amount, "field 'mBalanceAmount'", TextView.class);
    target.mBalanceRefreshDate = Utils.findRequiredViewAsType(source, R.id.balance_refresh_date, "field 'mBalanceRefreshDate'", TextView.class);
    target.mBalanceLoadingPanel = Utils.findRequiredViewAsType(source, R.id.balance_content_loading_panel, "field 'mBalanceLoadingPanel'", ContentLoadingPanel.class);
    target.mHCEPanel = Utils.findRequiredViewAsType(source, R.id.hce_panel, "field 'mHCEPanel'", ViewGroup.class);
    target.mLastReplenishment = Utils.findRequiredViewAsType(source, R.id.last_replenishment_date, "field 'mLastReplenishment'", TextView.class);
    target.mOfflineTransactions = Utils.findRequiredViewAsType(source, R.id.offline_transactions, "field 'mOfflineTransactions'", TextView.class);
    // The switch is first found as a plain View so the same reference can be cast for the field
    // and also kept to attach the listener.
    view = Utils.findRequiredView(source, R.id.default_card_switch, "field 'mDefaultCardSwitch' and method 'onDefaultCardSwitch'");
    target.mDefaultCardSwitch = Utils.castView(view, R.id.default_card_switch, "field 'mDefaultCardSwitch'", SwitchCompat.class);
    defaultCardSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          // Forwards every checked change, including changes from setChecked in code, so the
          // fragment's handler must ignore those it doesn't need.
          target.onDefaultCardSwitch(isChecked);
        }
      });
    view = Utils.findRequiredView(source, R.id.automatic_payments_switch, "field 'mAutomaticPaymentsSwitch' and method 'onAutomaticPaymentsSwitchChange'");
    target.mAutomaticPaymentsSwitch = Utils.castView(view, R.id.automatic_payments_switch, "field 'mAutomaticPaymentsSwitch'", SwitchCompat.class);
    automaticPaymentsSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          target.onAutomaticPaymentsSwitchChange(isChecked);
        }
      });
    target.mDefaultCardPanel = Utils.findRequiredViewAsType(source, R.id.default_card_panel, "field 'mDefaultCardPanel'", ViewGroup.class);
    target.mCreditCardPanel = Utils.findRequiredViewAsType(source, R.id.credit_card_panel, "field 'mCreditCardPanel'", ViewGroup.class);
    target.mCreditCardContent = Utils.findRequiredViewAsType(source, R.id.credit_card_content, "field 'mCreditCardContent'", ViewGroup.class);
    target.mCreditTotal = Utils.findRequiredViewAsType(source, R.id.credit_total, "field 'mCreditTotal'", TextView.class);
    target.mDebtBalance = Utils.findRequiredViewAsType(source, R.id.credit_debt_balance, "field 'mDebtBalance'", TextView.class);
    target.mCreditTotalDue = Utils.findRequiredViewAsType(source, R.id.credit_total_due, "field 'mCreditTotalDue'", TextView.class);
    target.mCreditMinimalDue = Utils.findRequiredViewAsType(source, R.id.credit_minimal_due, "field 'mCreditMinimalDue'", TextView.class);
    target.mCreditAccount = Utils.findRequiredViewAsType(source, R.id.credit_account_number, "field 'mCreditAccount'", TextView.class);
    target.mCreditDueDate = Utils.findRequiredViewAsType(source, R.id.credit_due_date, "field 'mCreditDueDate'", TextView.class);
    target.mCreditCardContentLoadingPanel = Utils.findRequiredViewAsType(source, R.id.credit_content_loading_panel, "field 'mCreditCardContentLoadingPanel'", ContentLoadingPanel.class);
    // The field is declared as a plain View, so no cast is needed here.
    view = Utils.findRequiredView(source, R.id.remove_card_btn, "field 'mRemoveCardButton' and method 'onRemoveCardClick'");
    target.mRemoveCardButton = view;
    removeCardButtonView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not open two
    // confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRemoveCardClick();
      }
    });
    // The replenish button and terms link have no fields in the fragment; they are looked up only
    // to attach their click handlers.
    view = Utils.findRequiredView(source, R.id.replenish_btn, "method 'onReplenishButtonClick'");
    replenishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onReplenishButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_link, "method 'onCardTermsClick'");
    termsLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCardTermsClick();
      }
    });
  }

  @Override
  public void unbind() {
    CardDetailsTabFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the bindings count as released from here on.
    this.target = null;

    // Nulling every view field stops the fragment from holding on to a destroyed view hierarchy.
    target.mCardView = null;
    target.mCardStatus = null;
    target.mCardImage = null;
    target.mCardNumber = null;
    target.mCardType = null;
    target.mBalancePanel = null;
    target.mBalanceContent = null;
    target.mBalanceAmount = null;
    target.mBalanceRefreshDate = null;
    target.mBalanceLoadingPanel = null;
    target.mHCEPanel = null;
    target.mLastReplenishment = null;
    target.mOfflineTransactions = null;
    target.mDefaultCardSwitch = null;
    target.mAutomaticPaymentsSwitch = null;
    target.mDefaultCardPanel = null;
    target.mCreditCardPanel = null;
    target.mCreditCardContent = null;
    target.mCreditTotal = null;
    target.mDebtBalance = null;
    target.mCreditTotalDue = null;
    target.mCreditMinimalDue = null;
    target.mCreditAccount = null;
    target.mCreditDueDate = null;
    target.mCreditCardContentLoadingPanel = null;
    target.mRemoveCardButton = null;

    ((CompoundButton) defaultCardSwitchView).setOnCheckedChangeListener(null);
    defaultCardSwitchView = null;
    ((CompoundButton) automaticPaymentsSwitchView).setOnCheckedChangeListener(null);
    automaticPaymentsSwitchView = null;
    // Detaching the listeners, the two switch ones just above and the three click ones here, stops
    // these views from calling into the fragment after unbinding.
    removeCardButtonView.setOnClickListener(null);
    removeCardButtonView = null;
    replenishButtonView.setOnClickListener(null);
    replenishButtonView = null;
    termsLinkView.setOnClickListener(null);
    termsLinkView = null;
  }
}
