/*
 * Lets the user type or scan a physical card's number, expiry and CVC, then hands them to the
 * presenter. Watchers added in onCreateAuthorized format the number and expiry and clear field
 * errors while the user types. Next checks the fields in order, stops at the first bad one and
 * shows the error on that field's wrapper. A valid form shows a wait dialog and calls
 * submitCardDetails; onCardAdded and showError close that dialog. A scan fills in the number and,
 * when valid, the expiry, and a PIN error leads through dialog id 1 to the PIN change screen.
 */
package com.garlaro.hce_wallet.ui.newcard.physical.details;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import nucleus.factory.RequiresPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garlaro.hce_wallet.ui.Henson;
import com.garlaro.hce_wallet.ui.base.BaseActivity;
import com.garlaro.hce_wallet.ui.base.RegistrationRequired;
import com.garlaro.hce_wallet.ui.main.WalletActivity;
import com.garlaro.hce_wallet.ui.pin.ChangePINActivity;
import com.garlaro.hce_wallet.ui.shared.dialog.ErrorDialog;
import com.garlaro.hce_wallet.utils.CardNumberValidator;
import com.garlaro.hce_wallet.utils.CardNumberWatcher;
import com.garlaro.hce_wallet.utils.DeviceUtils;
import com.garlaro.hce_wallet.utils.ExpiryDateWatcher;
import com.garlaro.hce_wallet.utils.InputErrorWatcher;
import com.garlaro.hce_wallet.wsapi.exceptions.CardAlreadyRegisteredException;
import com.garlaro.hce_wallet.wsapi.exceptions.InvalidCardException;
import com.garlaro.hce_wallet.wsapi.exceptions.MoreSecurePINRequiredException;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.Locale;

import pl.sgb.wallet.R;

@RequiresPresenter(value = AddPhysicalCardDetailsPresenter.class)
public class AddPhysicalCardDetailsActivity extends BaseActivity<AddPhysicalCardDetailsPresenter> implements RegistrationRequired, ErrorDialog.DialogListener {

    @BindView(R.id.card_number_wrapper)
    TextInputLayout mCardNumberWrapper;
    @BindView(R.id.card_number)
    EditText mCardNumber;
    @BindView(R.id.expiration_date_wrapper)
    TextInputLayout mExpirationDateWrapper;
    @BindView(R.id.expiration_date)
    EditText mExpirationDate;
    @BindView(R.id.cvc_wrapper)
    TextInputLayout mCVCWrapper;
    @BindView(R.id.cvc)
    EditText mCVC;
    @BindView(R.id.card_scanner_panel)
    ViewGroup mCardScannerPanel;

    /**
     * This field lets updateToolbar dismiss the CVC help dialog; it stays null until the info
     * button is first tapped.
     */
    MaterialDialog cvcInfoDialog;

    @Override
    public void onCreateAuthorized(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_card_details);
        ButterKnife.bind(this);

        mCardNumber.addTextChangedListener(new CardNumberWatcher());
        mCardNumber.addTextChangedListener(new InputErrorWatcher(mCardNumberWrapper));
        mExpirationDate.addTextChangedListener(new ExpiryDateWatcher(mExpirationDate));
        mExpirationDate.addTextChangedListener(new InputErrorWatcher(mExpirationDateWrapper));
        mCVC.addTextChangedListener(new InputErrorWatcher(mCVCWrapper));

        // The scan panel is made visible only on ARM CPUs; otherwise it keeps whatever visibility
        // the layout gives it.
        if (DeviceUtils.isArmCpu()) {
            mCardScannerPanel.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.scan_btn)
    void onScanClick() {
        Intent scanIntent = new Intent(this, CardIOActivity.class);

        // The scanner reads only the number: expiry, CVV and postal code are neither required nor
        // scanned, and its confirmation and manual-entry screens are turned off so the result
        // comes straight back.
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, false);
        scanIntent.putExtra(CardIOActivity.EXTRA_SCAN_EXPIRY, false);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false);

        scanIntent.putExtra(CardIOActivity.EXTRA_USE_CARDIO_LOGO, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true);
        scanIntent.putExtra("io.card.payment.intentSenderIsPayPal", false);
        scanIntent.putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_CONFIRMATION, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_GUIDE_COLOR, Color.WHITE);
        scanIntent.putExtra(CardIOActivity.EXTRA_SCAN_INSTRUCTIONS, getString(R.string.new_card_scan_hint));
        // Request code 101 is matched in onActivityResult, which sends the result to
        // handleScanResult.
        startActivityForResult(scanIntent, 101);
    }

    @OnClick(R.id.cvc_info)
    void onCVCInfoClick() {
        // Each tap builds a new dialog and overwrites cvcInfoDialog, so updateToolbar can dismiss
        // only the most recent one.
        cvcInfoDialog = new MaterialDialog.Builder(this)
                .customView(new CVCInfoView(this), false)
                .show();
    }

    public void updateToolbar() {
        if (cvcInfoDialog != null) {
            cvcInfoDialog.dismiss();
        }
    }

    /**
     * All three wrappers have their errors cleared and disabled, so only the field that fails this
     * attempt shows an error.
     */
    private void clearErrors() {
        mCardNumberWrapper.setError(null);
        mCardNumberWrapper.setErrorEnabled(false);
        mExpirationDateWrapper.setError(null);
        mExpirationDateWrapper.setErrorEnabled(false);
        mCVCWrapper.setError(null);
        mCVCWrapper.setErrorEnabled(false);
    }

    @OnClick(R.id.next_btn)
    void onNextClick() {
        clearErrors();

        // Spaces are removed first, so "4111 1111 1111 1111" becomes 16 digits; only a
        // 16-character result goes on to CardNumberValidator.isValid.
        String cardNumber = mCardNumber.getText().toString().replaceAll(" ", "");
        if (cardNumber.length() != 16 || !CardNumberValidator.isValid(cardNumber)) {
            mCardNumberWrapper.setErrorEnabled(true);
            mCardNumberWrapper.setError(getString(R.string.new_card_number_invalid));
            return;
        }

        // The slash is removed, so "03/27" becomes "0327"; the first two characters are read as
        // the month and the last two as the year.
        String oExpirationDate = mExpirationDate.getText().toString().replace("/", "");

        if (oExpirationDate.length() != 4) {
            mExpirationDateWrapper.setErrorEnabled(true);
            mExpirationDateWrapper.setError(getString(R.string.new_card_expiration_invalid));
            return;
        }

        int exp_month;
        int exp_year;

        try {
            // parseInt throws on non-digits such as "ab27", which leads to the same expiry error;
            // any two digits pass for the year.
            exp_month = Integer.parseInt(oExpirationDate.substring(0, 2));
            exp_year = Integer.parseInt(oExpirationDate.substring(2, 4));
        } catch (NumberFormatException e) {
            mExpirationDateWrapper.setErrorEnabled(true);
            mExpirationDateWrapper.setError(getString(R.string.new_card_expiration_invalid));
            return;
        }

        // The month must be between 1 and 12, so "0027" and "1327" fail here.
        if (exp_month < 1 || exp_month > 12) {
            mExpirationDateWrapper.setErrorEnabled(true);
            mExpirationDateWrapper.setError(getString(R.string.new_card_expiration_invalid));
            return;
        }

        String cvcCode = mCVC.getText().toString();
        // Only the length is checked, so the CVC must be three characters long.
        if (cvcCode.length() != 3) {
            mCVCWrapper.setErrorEnabled(true);
            mCVCWrapper.setError(getString(R.string.new_card_cvc_invalid));
            return;
        }

        showPleaseWaitDialog();
        // The number is sent without spaces, and the month and year as ints, so "03/27" arrives as
        // 3 and 27.
        getPresenter().submitCardDetails(cardNumber, exp_month, exp_year, cvcCode);
    }

    void onCardAdded() {
        dismissProgressDialog();
        WalletActivity.start(this);
        finish();
    }

    void showError(Throwable error) {
        dismissProgressDialog();

        // The message falls back to the throwable's toString when getErrorMessage returns null; an
        // already-registered card replaces it with its own text.
        String errorMessage = error.toString();
        String err = getErrorMessage(error);
        if (err != null) {
            errorMessage = err;
        }

        // A PIN that is not secure enough shows dialog id 1 instead of the error dialog;
        // onDialogExit then leads on to the PIN change screen.
        if (error instanceof MoreSecurePINRequiredException) {

            showPinConversionRequired();
            return;

        } else if (error instanceof CardAlreadyRegisteredException) {
            errorMessage = getString(R.string.physical_card_add_already_registered_card_error);
        }

        // An InvalidCardException shows the invalid-card text, whatever message was chosen above.
        showErrorDialog(R.string.new_card_title, R.string.new_card_add_error, error instanceof InvalidCardException ? getString(R.string.physical_card_add_invalid_card_error) : errorMessage);
    }

    private void showPinConversionRequired() {
        showErrorDialogWithAction(1, R.string.new_card_title, R.string.common_ok, 0, R.string.new_card_pin_conversion_required);
    }

    @Override
    public void onResumeAuthorized() {
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.new_card_title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code is not checked, so a cancelled scan also reaches handleScanResult, whose
        // null and extra checks decide whether anything gets filled in.
        if (requestCode == 101) {
            handleScanResult(data);
        }
    }

    void handleScanResult(Intent data) {
        if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
            CreditCard result = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);

            String cardNumber = result.getFormattedCardNumber();
            // The formatted number keeps its spaces; onNextClick strips them before validating.
            mCardNumber.setText(cardNumber);

            // The expiry is filled only when the scan reports it valid. %02d pads the month, so
            // month 3 becomes "03"; the scanner's four-digit year keeps its last two digits.
            if (result.isExpiryValid()) {
                int month = result.expiryMonth;
                int year = result.expiryYear % 100;

                mExpirationDate.setText(String.format(Locale.US, "%02d/%02d", month, year));
            }
        }
    }

    @Override
    public void onDialogExit(int id) {
        super.onDialogExit(id);

        if (id == 1) {
            openSystemSettings(id);
        }
    }

    @Override
    public void openSystemSettings(int id) {
        // For id 1, the PIN change screen opens in its settings context after the base handling.
        super.openSystemSettings(id);

        if (id == 1) {
            ChangePINActivity.start(this, ChangePINActivity.PinChangeContext.Settings);
        }
    }

    @Override
    public int getExitAnimation() {
        return R.anim.slide_out_to_right;
    }

    /**
     * Opens this screen with a slide in from the right, which pairs with the slide out to the
     * right returned by getExitAnimation.
     */
    public static void start(Activity context) {
        context.startActivity(Henson.with(context).gotoAddPhysicalCardDetailsActivity().build());

        overrideTransition(context, R.anim.slide_in_from_right, R.anim.nothing);
    }
}
