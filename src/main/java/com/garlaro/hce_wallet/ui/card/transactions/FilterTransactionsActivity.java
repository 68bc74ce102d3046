/*
 * Lets the user choose a date range, an amount range and a merchant name for the transaction list,
 * then returns them to the caller. start opens the screen for a result. onCreateAuthorized binds
 * the views, reads the extras and fills the form, either from the passed filters or from a default
 * range that runs from midnight 30 days ago to the end of today. The date fields open a picker
 * limited to that same window. The confirm button validates every field before sending a new
 * filter object back under FILTER_RESULTS_KEY.
 */
package com.garlaro.hce_wallet.ui.card.transactions;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import nucleus.factory.RequiresPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.f2prateek.dart.Dart;
import com.garlaro.hce_wallet.ui.Henson;
import com.garlaro.hce_wallet.ui.base.AuthorizedCallbacks;
import com.garlaro.hce_wallet.ui.base.BaseActivity;
import com.garlaro.hce_wallet.utils.DecimalInputWatcher;
import com.garlaro.hce_wallet.utils.Logger;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.parceler.Parcels;

import pl.sgb.wallet.R;

@RequiresPresenter(FilterTransactionsPresenter.class)
public class FilterTransactionsActivity extends BaseActivity<FilterTransactionsPresenter> implements AuthorizedCallbacks {

    /**
     * Key under which the wrapped filters are put into the result intent, so callers must read the
     * result with this same constant.
     */
    public static final String FILTER_RESULTS_KEY = FilterTransactionsActivity.class.getSimpleName() + "_FILTER_DEFINITION_RESULTS";

    // Filled from the launching intent by Dart
    String currencySymbol;
    /**
     * The injector either sets this from the required extra or throws, so after injection the
     * launching intent decides the digit count.
     */
    int fractionDigits = 2;
    TransactionsFilters currentFilters;

    @BindView(R.id.from_date_field) TextView mFromDateField;
    @BindView(R.id.to_date_field) TextView mToDateField;

    @BindView(R.id.min_amount_field) EditText mMinAmountField;
    @BindView(R.id.max_amount_field) EditText mMaxAmountField;
    @BindView(R.id.merchant_name_field) EditText mMerchantNameField;

    @BindView(R.id.confirm_btn) View mConfirmBtn;

    /**
     * Parses and formats the text of both date fields, so it has to accept the day.month.year text
     * that the picker writes.
     */
    SimpleDateFormat dateFormat;

    public static void start(Fragment fragment, TransactionsFilters currentFilters,
                             String currencySymbol, int fractionDigits) {

        // Request code 1 marks this screen's result in the fragment's onActivityResult.
        // fractionDigits is chained first because only after it does the builder expose the other
        // extras.
        fragment.startActivityForResult(Henson.with(fragment.getActivity())
                .gotoFilterTransactionsActivity()
                .fractionDigits(fractionDigits)
                .currentFilters(currentFilters)
                .currencySymbol(currencySymbol).build(), 1);
        // Overrides the transition so the new screen slides in from the right.
        BaseActivity.overrideTransition(fragment.getActivity(), R.anim.slide_in_from_right, R.anim.nothing);
    }

    @Override protected boolean hasToolbar() {
        return true;
    }

    @Override protected boolean hasBackButton() {
        return true;
    }

    @Override protected String getToolbarTitle() {
        return getString(R.string.filter_transactions_title);
    }

    @Override public int getExitAnimation() {
        return R.anim.slide_out_to_right;
    }

    @Override public void onCreateAuthorized(Bundle savedInstanceState) {
        setContentView(R.layout.activity_filter_transactions);
        // Views are bound and extras injected before any field is read, because the code below
        // uses both.
        ButterKnife.bind(this);
        Dart.inject(this);

        // With no filters passed in, the form starts on the widest range allowed, from midnight 30
        // days ago up to today.
        if (currentFilters == null) {
            currentFilters = new TransactionsFilters();
            currentFilters.setToDate(dateFormat.format(getMaxDate()));
            currentFilters.setFromDate(dateFormat.format(getMinDate()));
        }

        mMinAmountField.setText(currentFilters.getMinAmount());
        mMaxAmountField.setText(currentFilters.getMaxAmount());
        mMerchantNameField.setText(currentFilters.getMerchantName());
        mFromDateField.setText(currentFilters.getFromDate());
        mToDateField.setText(currentFilters.getToDate());

        // Keeps currencySymbol non-null for anything that reads it after creation.
        if (currencySymbol == null) {
            currencySymbol = "";
        }

        // Both amount fields get a watcher configured with the injected digit count, while the
        // merchant name stays free text.
        mMinAmountField.addTextChangedListener(new DecimalInputWatcher(fractionDigits));
        mMaxAmountField.addTextChangedListener(new DecimalInputWatcher(fractionDigits));
    }

    /**
     * A tap that gives a date field focus opens the picker here. onDateFieldClick covers taps on a
     * field that already has focus.
     */
    @OnFocusChange({R.id.from_date_field, R.id.to_date_field}) void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus) {
            showDatePicker((TextView) v);
        }
    }

    @OnClick({R.id.from_date_field, R.id.to_date_field}) void onDateFieldClick(View v) {
        showDatePicker((TextView) v);
    }

    /**
     * Checks run in order and the first failure ends the method, so no result is set and the
     * screen stays open.
     */
    @OnClick(R.id.confirm_btn) void onFilterButtonClick() {

        Date dateFrom;
        Date dateTo;
        try {
            dateFrom = dateFormat.parse(mFromDateField.getText().toString());
        } catch (ParseException e) {
            Logger.logException(e);
            return;
        }
        try {
            dateTo = dateFormat.parse(mToDateField.getText().toString());
        } catch (ParseException e) {
            Logger.logException(e);
            return;
        }

        // Equal from and to dates pass, because after is strict.
        if (dateFrom.after(dateTo)) {
            showErrorDialog(R.string.filter_transactions_title, R.string.filter_transactions_invalid_date_range);
            return;
        } else if (dateFrom.before(getMinDate()) || dateTo.after(getMaxDate())) {
            showErrorDialog(R.string.filter_transactions_title, R.string.filter_transactions_too_broad_range, 30);
            return;
        }

        BigDecimal minAmount = null;
        BigDecimal maxAmount = null;
        // An empty field means no bound and leaves the value null. A comma is replaced with a dot,
        // so input such as 12,50 parses as 12.50, and any text BigDecimal still rejects shows an
        // error.
        if (!TextUtils.isEmpty(mMinAmountField.getText().toString())) {
            try {
                minAmount = new BigDecimal(mMinAmountField.getText().toString().replace(',', '.'));
            } catch (Exception e) {
                showErrorDialog(R.string.filter_transactions_title, R.string.filter_transactions_invalid_amount_from);
                return;
            }
        }
        if (!TextUtils.isEmpty(mMaxAmountField.getText().toString())) {
            try {
                maxAmount = new BigDecimal(mMaxAmountField.getText().toString().replace(',', '.'));
            } catch (Exception e) {
                showErrorDialog(R.string.filter_transactions_title, R.string.filter_transactions_invalid_amount_to);
                return;
            }
        }

        // A minimum above the maximum, such as 50 and 20, is rejected, while equal values pass.
        // compareTo ignores scale, so 20 and 20.00 count as equal.
        if (minAmount != null && maxAmount != null && minAmount.compareTo(maxAmount) > 0) {
            showErrorDialog(R.string.filter_transactions_title, R.string.filter_transactions_invalid_amount_range);
            return;
        } else if (maxAmount != null && maxAmount.compareTo(BigDecimal.ZERO) == 0) {
            showErrorDialog(R.string.filter_transactions_title, R.string.filter_transactions_invalid_amount_to_non_zero);
            return;
        }

        // The result keeps the raw field texts rather than the parsed numbers. An empty amount
        // field comes back as an empty string, and a comma stays a comma.
        TransactionsFilters filters = new TransactionsFilters();
        filters.setFromDate(mFromDateField.getText().toString());
        filters.setToDate(mToDateField.getText().toString());
        filters.setMaxAmount(mMaxAmountField.getText().toString());
        filters.setMinAmount(mMinAmountField.getText().toString());
        filters.setMerchantName(mMerchantNameField.getText().toString());

        Intent i = new Intent();
        // The filters are wrapped with Parceler so they can travel in the intent. RESULT_OK
        // followed by finish hands them back to the starting fragment.
        i.putExtra(FILTER_RESULTS_KEY, Parcels.wrap(filters));
        setResult(RESULT_OK, i);
        finish();
    }

    /**
     * Opens a picker preset to the field's current date and writes the chosen date back into that
     * same field.
     */
    private void showDatePicker(final TextView textView) {
        DatePickerDialog.OnDateSetListener mDateSetListener =
                (DatePicker view, int year, int month, int dayOfMonth) -> {
                    // Picker months start at zero, hence month + 1. Day 5 with month index 2 is
                    // written as 05.03 followed by the year.
                    String date = String.format(Locale.getDefault(), "%02d.%02d.%d", dayOfMonth, month + 1, year);
                    textView.setText(date);
                };

        Date currentValue;
        try {
            // Text that fails to parse falls back to the current day so the picker still opens.
            currentValue = dateFormat.parse(textView.getText().toString());
        } catch (ParseException e) {
            Logger.logException(e);
            currentValue = new Date();
        }

        Calendar c = GregorianCalendar.getInstance();
        c.setTime(currentValue);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, mDateSetListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        // The picker cannot move past the end of today or before midnight 30 days ago, the same
        // bounds the confirm check enforces.
        datePickerDialog.getDatePicker().setMaxDate(getMaxDate().getTime());
        datePickerDialog.getDatePicker().setMinDate(getMinDate().getTime());

        datePickerDialog.show();
    }

    /**
     * Start of the allowed window: the current time moved back 30 days and then cut to midnight,
     * so the whole first day counts.
     */
    private Date getMinDate() {
        Calendar cal = GregorianCalendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -30);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * End of the allowed window: the last millisecond of today, so times later today still fall
     * inside it.
     */
    private Date getMaxDate() {
        Calendar cal = GregorianCalendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        return cal.getTime();
    }

    /**
     * Left empty, because the form needs no work when the screen resumes.
     */
    @Override public void onResumeAuthorized() {
    }
}
