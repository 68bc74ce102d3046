/*
 * Connects the filter screen's layout to its fields and handlers. Each required view is looked up
 * and stored on the activity, and the date fields and confirm button get click and focus listeners
 * that call the activity's methods. unbind reverses every step and may run only once.
 */
package com.garlaro.hce_wallet.ui.card.transactions;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.hce_wallet.ui.base.BaseActivity_ViewBinding;

import pl.sgb.wallet.R;

public class FilterTransactionsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FilterTransactionsActivity target;

  private View viewFromDateField;

  private View viewToDateField;

  private View viewConfirmBtn;

  /**
   * The base binding runs first, so the inherited views are bound before this screen's own.
   */
  public FilterTransactionsActivity_ViewBinding(FilterTransactionsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The descriptive text names the field and its handlers, and it shows up in the error when the
    // layout lacks this id.
    view = Utils.findRequiredView(source, R.id.from_date_field, "field 'mFromDateField', method 'onDateFieldClick', and method 'onFocusChange'");
    target.mFromDateField = Utils.castView(view, R.id.from_date_field, "field 'mFromDateField'", TextView.class);
    viewFromDateField = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateFieldClick(v);
      }
    });
    // Focus changes go straight to the activity, which opens the picker only when the field gains
    // focus.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_date_field, "field 'mToDateField', method 'onDateFieldClick', and method 'onFocusChange'");
    target.mToDateField = Utils.castView(view, R.id.to_date_field, "field 'mToDateField'", TextView.class);
    viewToDateField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateFieldClick(v);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    // The amount and merchant fields have no handlers, so only their views are stored.
    target.mMinAmountField = Utils.findRequiredViewAsType(source, R.id.min_amount_field, "field 'mMinAmountField'", EditText.class);
    target.mMaxAmountField = Utils.findRequiredViewAsType(source, R.id.max_amount_field, "field 'mMaxAmountField'", EditText.class);
    target.mMerchantNameField = Utils.findRequiredViewAsType(source, R.id.merchant_name_field, "field 'mMerchantNameField'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onFilterButtonClick'");
    target.mConfirmBtn = view;
    viewConfirmBtn = view;
    // Confirm clicks are debounced as well, so a double tap runs the validation and sets the
    // result only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    FilterTransactionsActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFromDateField = null;
    target.mToDateField = null;
    target.mMinAmountField = null;
    target.mMaxAmountField = null;
    target.mMerchantNameField = null;
    target.mConfirmBtn = null;

    // Listeners are removed from the stored views so they can no longer call into the released
    // activity.
    viewFromDateField.setOnClickListener(null);
    viewFromDateField.setOnFocusChangeListener(null);
    viewFromDateField = null;
    viewToDateField.setOnClickListener(null);
    viewToDateField.setOnFocusChangeListener(null);
    viewToDateField = null;
    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;

    // The base bindings are released last, in the reverse of the constructor's order.
    super.unbind();
  }
}
