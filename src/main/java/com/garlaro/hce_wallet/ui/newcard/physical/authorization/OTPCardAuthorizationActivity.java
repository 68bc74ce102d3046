/*
 * Verifies a newly added physical card with a one-time code sent by SMS, and falls back to the
 * call-center screen when that path cannot finish. On creation it finds the card that is not yet
 * authorized and shows its masked phone number. If a code was already sent it shows the code form
 * at once; otherwise it asks the presenter to send one behind a progress panel. The public
 * callbacks onSendError, shouldRedirectToLogin, onAuthSuccess and onVerifyError update the screen
 * with the send and verification outcomes, and success ends in a dialog whose exit opens the
 * wallet screen. Back, the SMS-not-received link and unrecoverable errors all go through
 * updateToolbar, which replaces this screen with call-center authorization.
 */
package com.garlaro.hce_wallet.ui.newcard.physical.authorization;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.f2prateek.dart.Dart;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.model.Card;
import com.garlaro.hce_wallet.state.stored.model.CardAuthState;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.ui.Henson;
import com.garlaro.hce_wallet.ui.base.BaseActivity;
import com.garlaro.hce_wallet.ui.base.RegistrationRequired;
import com.garlaro.hce_wallet.ui.main.WalletActivity;
import com.garlaro.hce_wallet.ui.shared.dialog.ErrorDialog;
import com.garlaro.hce_wallet.ui.shared.widgets.ContentLoadingPanel;
import com.garlaro.hce_wallet.utils.StringGrouper;
import com.garlaro.hce_wallet.wsapi.exceptions.UnrecoverableSendOTPException;
import com.garlaro.hce_wallet.wsapi.exceptions.WrongOTPException;
import com.garlaro.hce_wallet.wsapi.exceptions.WrongOTPLimitExceededException;

import pl.sgb.wallet.R;

@nucleus.factory.RequiresPresenter(OTPCardAuthorizationPresenter.class)
public class OTPCardAuthorizationActivity extends BaseActivity<OTPCardAuthorizationPresenter> implements RegistrationRequired, ErrorDialog.DialogListener {

	@BindView(R.id.otp_code) EditText mOTPCode;
	@BindView(R.id.header_text) TextView mHeaderText;
	@BindView(R.id.sms_not_received) TextView mSMSNotReceivedText;
	@BindView(R.id.loading_panel) ContentLoadingPanel mLoadingPanel;
	@BindView(R.id.content) ViewGroup mContent;

    CardStore cardStore;
	Card card;
	CardId cardId;

	@Override
	public void onCreateAuthorized(Bundle savedInstanceState) {
		setContentView(R.layout.activity_card_authorization_otp);
		ButterKnife.bind(this);
        Dart.inject(this);

        // Same lookup as the call-center screen: only a physical, not yet authorized card with
        // this id is accepted. Otherwise the activity closes, and the rest of the code assumes
        // card is set.
        card = cardStore.findCard(CardAuthState.create().withCardId(cardId).withPhysical(true).withAuth(false));
        if (card == null) {
            finish();
            return;
        }

        // After trimming, every '#' becomes '*', and the result is passed to
        // StringGrouper.insertSpaces with 3 before it goes into the title.
        String maskedPhoneNumber = card.getMaskedPhoneNumber().trim().replace('#', '*');
        mHeaderText.setText(getString(R.string.new_card_otp_auth_title, StringGrouper.insertSpaces(maskedPhoneNumber, 3)));

		// When a code was already sent, the entry form is shown directly instead of sending
		// another one.
		if (card.isOTPSent()) {
			shouldRedirectToLogin();
		} else {
			sendOtp();
		}
	}

	private void sendOtp() {
		mSMSNotReceivedText.setVisibility(View.GONE);
		mContent.setVisibility(View.GONE);
		mLoadingPanel.setProgressMessage(getString(R.string.new_card_otp_sending));
		// progress
		mLoadingPanel.setMode(1);
		// The panel's retry action sends the code again through this same method, so it also works
		// after onSendError switches the panel to its error mode.
		mLoadingPanel.setOnContentLoadingRetryListener(new ContentLoadingPanel.OnContentLoadingRetryListener() {
			@Override
			public void onRetry() {
				sendOtp();
			}
		});
		getPresenter().requestAuthorization(card.getCorrelationId());
	}

	@Override
	public void onBackPressed() {
		// Back never returns to the previous screen; like the SMS-not-received link, it moves on
		// to call-center authorization.
		updateToolbar();
	}

	@OnClick(R.id.sms_not_received)
	void onSMSNotReceivedClick() {
		updateToolbar();
	}

	void updateToolbar() {
		// Opens call-center authorization for the same card and closes this screen, so the user
		// cannot navigate back to code entry.
		CallCenterCardAuthorizationActivity.start(this, card.getCardId());
		finish();
	}

	@OnTextChanged(value = R.id.otp_code, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
	void onOTPTextChanged(Editable editable) {
		// Typing the sixth character submits the code as if Go were pressed.
		if (mOTPCode.getText().toString().length() == 6) {
			onNextClick(EditorInfo.IME_ACTION_GO);
		}
	}

	@OnEditorAction(R.id.otp_code)
	boolean onNextClick(int actionId) {
		if (actionId == EditorInfo.IME_ACTION_GO) {
			String otp = mOTPCode.getText().toString();
			// An empty code is swallowed: the action is consumed and nothing is sent.
			if (TextUtils.isEmpty(otp)) {
				return true;
			}
			hideKeyboard(mOTPCode);
			// Clearing the field fires the text listener again, but at length 0, so it does not
			// resubmit; the code was already copied into otp.
			mOTPCode.setText(null);
			showProgressDialogResId(R.string.new_card_otp_verifyng);

			getPresenter().confirmOtp(card.getCorrelationId(), otp);

			// Returning true consumes Go; any other action returns false and gets the default
			// handling.
			return true;
		}
		return false;
	}

    public static void start(Activity activity, CardId cardId) {
        Intent intent = Henson.with(activity)
				.gotoOTPCardAuthorizationActivity()
                .cardId(cardId)
				.build();
        activity.startActivity(intent);
    }

	@Override
	public void onResumeAuthorized() {

	}

    public void onSendError(Throwable error) {
		String errorMsg = error.toString();
		String parsedError = getErrorMessage(error);
		if (parsedError != null) {
			errorMsg = parsedError;
		}

		// This exception skips the error panel and moves straight to call-center authorization.
		if (error instanceof UnrecoverableSendOTPException) {
			// OTP cannot be sent - fall back to call center authorization
			updateToolbar();
			return;
		}

		// For other errors the panel shows the message and its retry action, and the link offers
		// the call-center route.
		mSMSNotReceivedText.setVisibility(View.VISIBLE);
		mLoadingPanel.setErrorMessage(getString(R.string.new_card_otp_send_error, errorMsg));
		// error
		mLoadingPanel.setMode(2);
    }

	public void shouldRedirectToLogin() {
		// Shows the code form and the SMS-not-received link, and switches the panel back to its
		// content mode.
		mSMSNotReceivedText.setVisibility(View.VISIBLE);
		mContent.setVisibility(View.VISIBLE);
		// content
		mLoadingPanel.setMode(0);
	}

	public void onAuthSuccess() {
		dismissProgressDialog();
		// Request id 1 is the only one onDialogExit acts on.
		showErrorDialogWithAction(1, R.string.physical_card_auth_title, R.string.common_next, 0,
				R.string.new_card_authorized);
	}

	public void onVerifyError(Throwable error) {
		dismissProgressDialog();

		String errorMsg = error.toString();
		String parsedError = getErrorMessage(error);
		if (parsedError != null) {
			errorMsg = parsedError;
		}
		// A wrong code gets a fixed message in place of the parsed one.
		if (error instanceof WrongOTPException) {

			errorMsg = getString(R.string.new_card_otp_verify_wrong);
		}

		// In the limit case the screen switches without showing any dialog.
		if (error instanceof WrongOTPLimitExceededException) {
			// Too many wrong codes - fall back to call center authorization
			updateToolbar();
			return;
		}

		showErrorDialog(R.string.physical_card_auth_title, R.string.new_card_otp_verify_error, errorMsg);
	}

	@Override
	public void onDialogExit(int requestId) {
		// Only the success dialog (id 1) navigates; exits from any other dialog leave the user on
		// this screen.
		if (requestId != 1) {
			return;
		}
		WalletActivity.start(this);
		finish();
	}

	@Override
	public void onDialogCancel(int requestId) {

	}

	@Override
	public void openSystemSettings(int requestId) {
		onDialogExit(requestId);
	}
}
