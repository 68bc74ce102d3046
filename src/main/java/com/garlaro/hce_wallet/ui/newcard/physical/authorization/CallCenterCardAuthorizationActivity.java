/*
 * Drives call-center authorization of a newly added physical card. It looks up the card that is
 * not yet authorized, shows the call-center number, counts down the time left and polls the
 * presenter for the authorization status. While the screen is resumed, a Handler refreshes the
 * countdown and retryRunnable asks the presenter again after each in-progress status or request
 * error; onPause removes both callbacks. Success, failure and a completed cancellation each end in
 * a dialog whose exit opens the wallet screen. The correlation token in authState is saved and
 * restored with the instance state.
 */
package com.garlaro.hce_wallet.ui.newcard.physical.authorization;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.f2prateek.dart.Dart;
import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.model.Card;
import com.garlaro.hce_wallet.state.stored.model.CardAuthState;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.ui.Henson;
import com.garlaro.hce_wallet.ui.base.BaseActivity;
import com.garlaro.hce_wallet.ui.base.RegistrationRequired;
import com.garlaro.hce_wallet.ui.main.WalletActivity;
import com.garlaro.hce_wallet.ui.shared.dialog.ErrorDialog;
import com.garlaro.hce_wallet.use_cases.results.OperationResult;
import com.garlaro.hce_wallet.utils.Logger;

import java.util.Locale;

import pl.sgb.wallet.R;

@nucleus.factory.RequiresPresenter(CallCenterCardAuthorizationPresenter.class)
public class CallCenterCardAuthorizationActivity extends BaseActivity<CallCenterCardAuthorizationPresenter> implements RegistrationRequired, ErrorDialog.DialogListener {

    @BindView(R.id.call_btn_label) TextView mCallButtonLabel;
    @BindView(R.id.coordinatorLayout) CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.time_left) TextView mTimeLeft;

    CardStore cardStore;
    /**
     * Session that holds the correlation token carried across recreation by onSaveInstanceState
     * and onRestoreInstanceState, both of which check it for null.
     */
    SessionManager authState;

    /**
     * Set by Dart.inject from the "cardId" extra; card is the stored card it resolves to in
     * onCreateAuthorized.
     */
    CardId cardId;
    Card card;

    /**
     * Created on the thread that builds the activity and shared by the countdown and the retry.
     * removeCallbacks in shouldRedirectToLogin relies on these being the same Runnable instances.
     */
    private Handler handler = new Handler();
    /**
     * Repeats the status request for the same correlation id; the presenter ignores it while an
     * earlier check is still running.
     */
    private Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            getPresenter().startAuth(card.getCorrelationId());
        }
    };

    /**
     * Reposts itself after every run, so once started it keeps refreshing mTimeLeft until its
     * callbacks are removed.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            updateTimeLeft();
            handler.postDelayed(this, 500);
        }
    };

    @Override
    public void onCreateAuthorized(Bundle savedInstanceState) {
        setContentView(R.layout.activity_card_authorization_callcenter);
        ButterKnife.bind(this);
        // Must run before the lookup below, because this is what sets cardId from the intent.
        Dart.inject(this);

        // Only a physical card with this id that is not yet authorized is accepted. If none
        // matches, the activity closes; the other methods dereference card without a null check.
        card = cardStore.findCard(CardAuthState.create().withCardId(cardId).withPhysical(true).withAuth(false));
        if (card == null) {
            finish();
            return;
        }
        // The number shown here is the same one onCallClick dials.
        mCallButtonLabel.setText(card.getCOKNumber());
    }

    @Override
    public void onBackPressed() {
        // Back does not simply leave the screen: it starts the same digitization cancellation as
        // the cancel button.
        onCancelClick();
    }

    @Override
    public void onResumeAuthorized() {
        // Draws the countdown at once instead of waiting for the first delayed tick.
        countdownRunnable.run();
        handler.postDelayed(countdownRunnable, 500);
        // Polling starts on every resume because onPause removes any scheduled retry.
        getPresenter().startAuth(card.getCorrelationId());
    }

    @Override
    protected void onPause() {
        super.onPause();
        shouldRedirectToLogin();
    }

    private void shouldRedirectToLogin() {
        // Stops both periodic tasks so nothing touches the views or the presenter while the screen
        // is paused.
        handler.removeCallbacks(retryRunnable);
        handler.removeCallbacks(countdownRunnable);
    }

    /**
     * Waits 10000 ms after an in-progress status, and 20000 ms when longerDelay is true, as after
     * a request error.
     */
    private void scheduleRetry(boolean longerDelay) {
        handler.postDelayed(retryRunnable, 10000 * (longerDelay ? 2 : 1));
    }

    @OnClick(R.id.call_btn)
    void onCallClick() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call. Uri.encode escapes characters that are not allowed in the URI.
        intent.setData(Uri.parse("tel:" + Uri.encode(card.getCOKNumber())));
        startActivity(intent);
    }

    @OnClick(R.id.cancel_btn)
    void onCancelClick() {
        // The wait dialog stays up until updateToolbar or onCancelError dismisses it.
        showPleaseWaitDialog();
        getPresenter().cancel(card.getCorrelationId());
    }

    private void updateTimeLeft() {
        // Authorization has to be completed within 10 minutes of digitization
        long millisLeft = card.getDigitizationTimestamp() + 600000L - System.currentTimeMillis();
        // Clamping at zero keeps the label at zero minutes once the window has passed, instead of
        // letting it go negative.
        if (millisLeft < 0) {
            millisLeft = 0;
        }
        // Adding 500 before flooring to whole minutes gives, for example, 130000 ms left -> 130500
        // / 60000 = 2, and 59600 ms left -> 60100 / 60000 = 1.
        millisLeft += 500;

        int minutesLeft = (int) (millisLeft / 60000);
        String template;
        if (minutesLeft == 0) {
            template = getString(R.string.new_card_call_center_auth_time_left_min_zero);
        } else if (minutesLeft == 1) {
            template = getString(R.string.new_card_call_center_auth_time_left_min_one);
        } else {
            // Above one minute the last digit picks the template: 2, 3 or 4 take the "two" string,
            // so 2, 3, 4, 12 and 22 all use it, while 5 or 11 take the "other" string.
            int minJedn = minutesLeft % 10;
            if (minJedn == 2 || minJedn == 3 || minJedn == 4) {
                template = getString(R.string.new_card_call_center_auth_time_left_min_two);
            } else {
                template = getString(R.string.new_card_call_center_auth_time_left_min_other);
            }
        }

        // Each template is formatted with minutesLeft as its single argument.
        String value = String.format(Locale.getDefault(), template, minutesLeft);
        String valuePrefix = getString(R.string.new_card_call_center_auth_time_left);

        int valuePrefixLength = valuePrefix.length();
        int timeLength = value.length();
        // The spans cover only the formatted value after the prefix. For example, a 10-character
        // prefix and a 6-character value give offsets 10 to 16, which are colored and enlarged by
        // 1.14.
        int timeEnd = valuePrefixLength + timeLength;

        Spannable spannable = new SpannableString(valuePrefix + value);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), valuePrefixLength, timeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(1.14f), valuePrefixLength, timeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTimeLeft.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    public void onAuthResult(OperationResult authResult) {
        // Each status maps to one reaction. Dialog ids 1 and 3 used here are handled in
        // onDialogExit, which opens the wallet screen.
        switch (authResult.getStatus()) {
            case Failed:
                showErrorDialogWithAction(1, R.string.physical_card_auth_title, R.string.common_ok, 0,
                        R.string.new_card_call_center_auth_timeout_error);
                break;
            case InProgress:
                // Not authorized yet - schedule another request
                scheduleRetry(false);
                break;
            case Success:
                // Card successfully authorized
                showErrorDialogWithAction(3, R.string.physical_card_auth_title, R.string.common_next, 0,
                        R.string.new_card_authorized);
                break;
            case LocalTimeout:
                // Authorization time ran out - cancel
                onCancelClick();
                break;
        }
    }

    public void onAuthError(Throwable error) {
        // Falls back to the exception's toString when getErrorMessage yields null.
        String errorMsg = error.toString();
        String parsedError = getErrorMessage(error);
        if (parsedError != null) {
            errorMsg = parsedError;
        }
        // Polling continues after an error with the longer 20-second delay; the snackbar only
        // informs the user.
        scheduleRetry(true);
        Snackbar.make(mCoordinatorLayout, getString(R.string.new_card_call_center_auth_error, errorMsg),
                Snackbar.LENGTH_LONG).show();
    }

    /**
     * Reached once cancellation succeeds. It closes the wait dialog from onCancelClick, and dialog
     * id 2 leads to the wallet screen on exit.
     */
    public void updateToolbar() {
        dismissProgressDialog();
        showErrorDialogWithAction(2, R.string.physical_card_auth_title, R.string.common_ok, 0,
                R.string.physical_card_add_cancel_success);
    }

    public void onCancelError(Throwable error) {
        // Dismisses the wait dialog opened in onCancelClick before the error is reported.
        dismissProgressDialog();
        String errorMsg = error.toString();
        String parsedError = getErrorMessage(error);
        if (parsedError != null) {
            errorMsg = parsedError;
        }

        showErrorDialog(R.string.physical_card_auth_title, R.string.physical_card_add_cancel_error, errorMsg);
    }

    public static void start(Activity activity, CardId cardId) {
        // Henson routes through the generated intent builder, which puts the Parcels-wrapped
        // CardId under "cardId".
        Intent intent = Henson.with(activity)
                .gotoCallCenterCardAuthorizationActivity()
                .cardId(cardId)
                .build();
        activity.startActivity(intent);
    }

    @Override
    public void onDialogExit(int requestId) {
        // Cases 1 and 2 fall through to case 3, so failure, cancellation and success all open the
        // wallet screen and close this one; any other id does nothing.
        switch (requestId) {
            case 1:
                // Authorization failed
            case 2:
                // Digitization cancelled
            case 3:
                // Success - user should be redirected to dashboard
                WalletActivity.start(this);
                finish();
                break;
        }
    }

    @Override
    public void onDialogCancel(int requestId) {

    }

    @Override
    public void openSystemSettings(int requestId) {
        // Treated the same as leaving the dialog.
        onDialogExit(requestId);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a token whose status is Correlation is saved; in any other session state the bundle
        // is left untouched.
        if (authState != null && authState.getStatus() == SessionManager.TokenStatus.Correlation) {
            Logger.logMessage("pat sav");
            outState.putString("correlation", authState.getToken());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String correlationToken = savedInstanceState.getString("correlation");
        // The token is put back with Correlation status only when one was saved and the session
        // exists; isValid is called on the session afterwards.
        if (authState != null && correlationToken != null) {
            Logger.logMessage("pat rest");
            authState.setToken(correlationToken, SessionManager.TokenStatus.Correlation);
            authState.isValid();
        }
    }
}
