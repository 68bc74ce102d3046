/*
 * Shows the payment screen for one stored virtual card: each time it resumes it checks login,
 * device and NFC settings, starts a payment through PaymentHandler, and routes NFC taps to
 * WalletPaymentService while it is in the foreground. A Runnable posted on the progress bar polls
 * the handler's remaining time every 500 ms and drives a 15-second countdown. Payment failures
 * arrive as intent extras from launchWithError and become an ErrorDialogFragment message. The
 * errorShown flag, saved across recreation, stops a resume from restarting the countdown under
 * that dialog. onPause cancels the payment and undoes the timer and NFC preference that
 * onAfterResume set up.
 */
package com.garlaro.hce_wallet.ui.payment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syradex.mobile.seitc.api.ErrorCode;
import com.garlaro.hce_wallet.payment.PaymentHandler;
import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.services.WalletPaymentService;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.model.Card;
import com.garlaro.hce_wallet.state.stored.model.CardAuthState;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.ui.base.BaseActivity;
import com.garlaro.hce_wallet.ui.main.WalletActivity;
import com.garlaro.hce_wallet.ui.pin.LoginActivity;
import com.garlaro.hce_wallet.ui.shared.dialog.ErrorDialogFragment;
import com.garlaro.hce_wallet.utils.DeviceUtils;
import com.garlaro.hce_wallet.utils.Logger;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;

import pl.sgb.wallet.R;

/**
 * The activity listens to its own error dialog: close leaves the screen the same way the close
 * button does, and retry restarts the payment countdown.
 */
@nucleus.factory.RequiresPresenter(PaymentPresenter.class)
public class PaymentActivity extends BaseActivity<PaymentPresenter> implements ErrorDialogFragment.ErrorDialogListener {

    /**
     * Launchers put CardId.getUnifiedId() under this key, and onInit parses it back with
     * CardId.createFromVCardId.
     */
    public static final String EXTRA_CARD_ID = PaymentActivity.class.getSimpleName() + "_EXTRA_CARD_ID";
    /**
     * When false or absent, closing the screen opens WalletActivity before finishing instead of
     * only returning to the caller.
     */
    private static final String EXTRA_ALLOW_BACK = PaymentActivity.class.getSimpleName() + "_EXTRA_ALLOW_BACK";

    /**
     * An ErrorCode under this key, or an exception under the next one, marks the intent as a
     * failure report; handleIntent removes both after showing the error.
     */
    public static final String EXTRA_PAYMENT_STATUS = PaymentActivity.class.getSimpleName() + "_EXTRA_PAYMENT_STATUS";
    public static final String EXTRA_EXCEPTION = PaymentActivity.class.getSimpleName() + "_EXTRA_EXCEPTION";
    /**
     * Bundle key under which errorShown survives recreation of the activity.
     */
    private static final String STATE_ERROR = PaymentHandler.class.getSimpleName() + "_STATE_ERROR";

    @BindView(R.id.payment_progress_bar) ProgressBar mPaymentProgressBar;
    @BindView(R.id.time_left) TextView mTimeLeftTextView;
    @BindView(R.id.payment_progress_panel) ViewGroup mPaymentProgressPanel;
    @BindView(R.id.card_number) TextView mCardNumber;
    @BindView(R.id.card_image) ImageView mCardImage;

    /**
     * These are assigned through PaymentActivityInjector, and onInit already reads cardStore, so
     * they must be set before it runs.
     */
    CardStore cardStore;
    PaymentHandler paymentController;
    SeitcPlugin paymentPlugin;

    /**
     * Looked up in onInit; it stays null when onInit returns early for login or finishes because
     * no matching card exists.
     */
    private Card card;
    /**
     * True while a payment error is shown; onAfterResume then skips starting the countdown until
     * onRetry or startPaymentTimer clears it.
     */
    private boolean errorShown;

    /**
     * Polls remaining time in milliseconds, the same scale as the bar's max of 15000. It reposts
     * itself every 500 ms until removeCallbacks stops it in onPause, showPaymentError or
     * startPaymentTimer.
     */
    private Runnable timerRunnable = new Runnable() {
        @Override public void run() {

            Integer remaining = paymentController.getRemainingTime();

            // No payment is running: reset to a full bar showing 15 seconds and hide the panel,
            // while the loop keeps polling.
            if (remaining == null) {

                mPaymentProgressBar.setProgress(15000);
                mTimeLeftTextView.setText(getString(R.string.pattern_timer, 15));
                mPaymentProgressPanel.setVisibility(View.GONE);
            } else {
                mPaymentProgressPanel.setVisibility(View.VISIBLE);
                // Example: with 2600 ms left the label shows (2600 + 500) / 1000 = 3 seconds and
                // the bar animates toward 2100.
                if (remaining > 0) {
                    // need to ceil the seconds below so that user doesn't see 0 seconds for some time
                    mTimeLeftTextView.setText(getString(R.string.pattern_timer, ((remaining + 500) / 1000)));
                    // for animation we calculate progress with 500ms jump ahead
                    animateProgress((int)(remaining - 500L));
                    mPaymentProgressBar.setProgress(remaining);
                } else {
                    // Time is up: drain the bar and show 0 until the handler reports null or the
                    // error path stops the loop.
                    animateProgress(0);
                    mTimeLeftTextView.setText(getString(R.string.pattern_timer, 0));
                }
            }

            // refresh after 500ms
            mPaymentProgressBar.postDelayed(this, 500);
        }
    };

    /**
     * The 500 ms linear animation matches the polling interval, so each tick's animation ends
     * about when the next tick starts.
     */
    private void animateProgress(int progress) {
        ObjectAnimator animation = ObjectAnimator.ofInt(mPaymentProgressBar, "progress", progress);
        animation.setDuration(500);
        animation.setInterpolator(new LinearInterpolator());
        animation.start();
    }

    /**
     * Returns true after sending the user to LoginActivity and finishing, so callers must stop at
     * once. Automatic payments skip login; otherwise a logged-in session with payments not locked
     * is needed.
     */
    private boolean checkLoginRequired() {
        if (getStoredState().getSettings().isAutomaticPayments()) {
            return false;
        } else if (isLoggedIn() && !getStoredState().getSettings().isPaymentsLocked()) {
            return false;
        } else {
            LoginActivity.start(this);
            finish();
            return true;
        }
    }

    @Override protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);

        // Stop before inflating the layout, since the activity is already finishing.
        if (checkLoginRequired()) return;

        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);

        // Start full so the first frames show a complete 15-second bar before the timer runs.
        mPaymentProgressBar.setMax(15000);
        mPaymentProgressBar.setProgress(15000);

        CardId cardId = CardId.createFromVCardId(getIntent().getStringExtra(EXTRA_CARD_ID));
        // Only a non-physical, authenticated card matching the id is accepted.
        card = cardStore.findCard(CardAuthState.create().withCardId(cardId).withPhysical(false).withAuth(true));

        if (card == null) {
            DeviceUtils.showToast(this, R.string.common_card_not_available);
            finish();
            return;
        }

        mCardNumber.setText(getString(R.string.masked_card_number_pattern, card.getMaskedCardNumber()));

        File cardFile = cardStore.getCardFile(card.getCardId());

        // Either Picasso callback dismisses this dialog, so it closes whether the image loads or
        // falls back to the placeholder.
        showPleaseWaitDialog();

        Picasso.with(this)
                .load(cardFile)
                .noFade()
                .rotate(270.0F)
                .fit()
                .centerCrop()
                .error(R.drawable.card_image_placeholder_vertical)
                .into(mCardImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError() {
                        dismissProgressDialog();
                    }
                });

        // Restored before handleIntent, so an error carried by the current intent can still set
        // the flag to true.
        if (savedInstanceState != null) {
            errorShown = savedInstanceState.getBoolean(STATE_ERROR);
        }

        handleIntent(getIntent());
    }

    @Override public void onBackPressed() {
        onCloseClick();
    }

    /**
     * Without EXTRA_ALLOW_BACK the wallet screen is opened first so something stays behind this
     * one; the system back key takes the same path through onBackPressed.
     */
    @OnClick(R.id.close_btn) void onCloseClick() {

        if (!isBackAllowed()) {
            WalletActivity.start(this);
        }

        finish();

        // getExitAnimation returns R.anim.nothing here, so this override is applied on every
        // close.
        if (getExitAnimation() != 0) {
            overrideTransition(this, R.anim.nothing, getExitAnimation());
        }

    }

    private boolean isBackAllowed() {
        return getIntent().getBooleanExtra(EXTRA_ALLOW_BACK, false);
    }

    @Override protected boolean isRootCheckEnabled() {
        return false;
    }

    @Override protected boolean hasBackButton() {
        return false;
    }

    /**
     * Checks run in order and stop at the first failure, each ending with finish(): login,
     * phone-state permission, device trust (a failure also resets the wallet and logs out), USB
     * debugging, and the payments lock. Only when all pass is the card's index checked and the
     * payment started.
     */
    @Override protected void onAfterResume() {
        super.onAfterResume();

        if (checkLoginRequired()) return;

        // Registered here and cleared in onPause, so the handler refers to the activity only while
        // it is resumed.
        paymentController.setActivity(this);

        if (!DeviceUtils.hasPhoneStatePermission(this)) {
            DeviceUtils.showToast(this, R.string.common_permissions_missing);
            finish();
        } else if (!isDeviceTrusted()) {
            paymentPlugin.resetWallet();
            getPresenter().logout();
            DeviceUtils.showToast(this, R.string.payment_security_violation);
            LoginActivity.start(this);
            finish();
        } else if (DeviceUtils.isAdbEnabled(this)) {
            DeviceUtils.showToast(this, R.string.common_usb_debugging_enabled);
            finish();
        } else if (getStoredState().getSettings().isPaymentsLocked()) {
            DeviceUtils.showToast(this, R.string.payments_application_locked);
            LoginActivity.start(this);
            finish();
        } else {
            int cardIndex = cardStore.getCardIndex(card);
            // A positive index lets payment proceed; zero or less shows the no-keys toast and
            // returns to login.
            if (cardIndex > 0) {

                // Payment starts only when the app is the default payment service or DeviceUtils
                // reports a foreground preference is possible.
                if (DeviceUtils.isDefaultPaymentService(this) || DeviceUtils.hasForegroundPreference(this)) {
                    // Skipped while an error dialog is up, so resuming under it does not start a
                    // new countdown; the NFC preference is still set.
                    if (!errorShown) startPaymentTimer();
                    setPreferredNfcService();
                } else {
                    DeviceUtils.showToast(this, R.string.payments_no_foreground_preference_on_non_default_app);
                    finish();
                }
            } else {
                DeviceUtils.showToast(this, R.string.payment_no_keys);
                LoginActivity.start(this);
                finish();
            }
        }
    }

    /**
     * The payment is cancelled on every pause. The handler link, timer loop and NFC preference set
     * up in onAfterResume are torn down before super.onPause runs.
     */
    @Override protected void onPause() {
        paymentController.cancelPayment();
        paymentController.setActivity(null);

        mPaymentProgressBar.removeCallbacks(timerRunnable);
        unsetPreferredNfcService();
        super.onPause();
    }

    /**
     * CardEmulation preferred services need API 21. The preference makes WalletPaymentService take
     * taps while this activity is in the foreground, so it is paired with the unset in onPause.
     * Devices without an NFC adapter skip it.
     */
    private void setPreferredNfcService()   {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ComponentName foregroundAppComponent = new ComponentName(getPackageName(), WalletPaymentService.class.getName());
            NfcAdapter adapter = NfcAdapter.getDefaultAdapter(this);
            if (adapter != null) {
                CardEmulation.getInstance(adapter).setPreferredService(this, foregroundAppComponent);
            }
        }
    }

    private void unsetPreferredNfcService()   {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            NfcAdapter adapter = NfcAdapter.getDefaultAdapter(this);
            if (adapter != null) {
                CardEmulation.getInstance(adapter).unsetPreferredService(this);
            }
        }
    }

    /**
     * A status takes precedence over an exception when both are present. A status not listed in
     * the switch leaves the message null, and only NFC_LINK_LOST asks the dialog to exit.
     */
    private void showPaymentError() {

        ErrorCode paymentStatus = (ErrorCode)getIntent().getSerializableExtra(EXTRA_PAYMENT_STATUS);
        Exception exception = (Exception)getIntent().getSerializableExtra(EXTRA_EXCEPTION);
        String errorMessage = null;
        boolean exit = false;

        // The flag is set and the timer stopped before the dialog appears, so the countdown does
        // not keep running underneath it.
        errorShown = true;
        mPaymentProgressBar.removeCallbacks(timerRunnable);

        if (paymentStatus != null) {
            switch (paymentStatus) {
                case TIMER_EXPIRED:
                    errorMessage = getString(R.string.payment_error_1001);
                    break;
                case PAYMENT_FAILED:
                    errorMessage = getString(R.string.payment_error_1002);
                    break;
                case NO_SUCH_CARD:
                    errorMessage = getString(R.string.payment_error_1004);
                    break;
                case PAYMENT_KEY_NOT_AVAILABLE:
                    errorMessage = getString(R.string.payment_error_1005);
                    break;
                case INTERNAL_ERROR:
                    errorMessage = getString(R.string.payment_error_1007);
                    break;
                case INVALID_CVM:
                    errorMessage = getString(R.string.payment_error_1008);
                    break;
                case NO_NFC_ADAPTER_FOUND:
                    errorMessage = getString(R.string.payment_error_1009);
                    break;
                case NFC_ADAPTER_DISABLED:
                    errorMessage = getString(R.string.payment_error_1010);
                    break;
                case DECLINED:
                    errorMessage = getString(R.string.payment_error_1011);
                    break;
                case CDCVM_REQUIRED:
                    errorMessage = getString(R.string.payment_error_1012);
                    break;
                case NFC_LINK_LOST:
                    errorMessage = getString(R.string.payment_error_1013);
                    exit = true;
                    break;
                case UNKNOWN_AID:
                    errorMessage = getString(R.string.payment_error_1014);
                    break;
                case PAYMENT_TERMINATED:
                    errorMessage = getString(R.string.payment_error_1015);
                    break;
                case ERROR_INVALID_INPUT:
                    errorMessage = getString(R.string.payment_error_1016);
                    break;
                case ERROR_STATE:
                    errorMessage = getString(R.string.payment_error_1017);
                    break;
                case DISABLED_CARD:
                    errorMessage = getString(R.string.payment_error_1018);
                    break;

            }
        } else if (exception != null) {
            errorMessage = getString(R.string.payment_error_unknown, exception.toString());
        }

        final String fErrorMessage = errorMessage;
        final boolean fExit = exit;

        // Posting on a view defers the fragment transaction until after the current callback,
        // onInit or onNewIntent, returns.
        mCardImage.post(new Runnable() {
            @Override
            public void run() {
                showDialogFragment("payment_error_dialog", ErrorDialogFragment.newInstance(fErrorMessage, fExit));
            }
        });
    }

    /**
     * Starts a payment only if none is running, so a resume does not restart one already in
     * progress. Any pending tick is removed before running one now, so a single polling loop
     * exists.
     */
    private void startPaymentTimer() {
        errorShown = false;
        if (!paymentController.isRunning()) paymentController.startPayment(card.getPluginCardInfo().getVcardId());
        mPaymentProgressBar.removeCallbacks(timerRunnable);
        timerRunnable.run();
    }

    private boolean isDeviceTrusted() {
        // The environment check passes only on a null or empty result, and the fingerprint built
        // now must equal the one stored at registration.
        boolean noRoot = TextUtils.isEmpty(android.support.v4.b.a.a_2.checkEnvironment(this, false, card.getVCardId()));
        String fingerprint1 = getStoredState().getSettings().getDeviceFingerprintAtRegistration();
        String fingerprint2 = getAppComponent().getDeviceInfo().buildFingerprint(false);

        return noRoot && fingerprint2.equals(fingerprint1);
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Makes the incoming intent current and shows an error if it carries a status or exception.
     * Both extras are then stripped, so later reads of getIntent() do not find them again.
     */
    private void handleIntent(Intent intent) {
        if (intent != null) {
            Logger.logIntent(intent);
        }

        // The back flag is read from the incoming intent, defaulting to false, and written back so
        // isBackAllowed sees that value.
        boolean allowBack = intent.getBooleanExtra(EXTRA_ALLOW_BACK, false);

        setIntent(intent);
        intent.putExtra(EXTRA_ALLOW_BACK, allowBack);

        if (getIntent().getSerializableExtra(EXTRA_PAYMENT_STATUS) != null || getIntent().getSerializableExtra(EXTRA_EXCEPTION) != null) {
            showPaymentError();
        }

        getIntent().removeExtra(EXTRA_PAYMENT_STATUS);
        getIntent().removeExtra(EXTRA_EXCEPTION);
    }

    /**
     * Saves errorShown so a recreated activity keeps the error state instead of restarting the
     * countdown.
     */
    @Override protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(STATE_ERROR, errorShown);
        super.onSaveInstanceState(outState);
    }

    /**
     * Starts the payment screen with a shared-element transition, tagging the caller's image and
     * number views as "card_image" and "card_number" and passing them as the shared pairs.
     */
    public static void launchWithTransition(Activity activity, CardId id, boolean allowBack, View cardImageView, View cardNumberView) {

        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(EXTRA_CARD_ID, id.getUnifiedId());
        intent.putExtra(EXTRA_ALLOW_BACK, allowBack);

        ViewCompat.setTransitionName(cardImageView, "card_image"); // Set transition names explicitly
        ViewCompat.setTransitionName(cardNumberView, "card_number");

        activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                new Pair<View, String>(cardImageView, "card_image"),
                new Pair<View, String>(cardNumberView, "card_number")).toBundle());

        overrideTransition(activity, 0, 0);
    }

    /**
     * Reports a payment failure that handleIntent picks up and shows through showPaymentError.
     * Either the status or the exception may be null, but if both are null no dialog is shown.
     */
    public static void launchWithError(Context context, CardId id, ErrorCode paymentStatus, Exception exception) {

        Intent intent = new Intent(context, PaymentActivity.class);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // a new task is needed when started outside an Activity
        }

        intent.putExtra(EXTRA_CARD_ID, id.getUnifiedId());
        intent.putExtra(EXTRA_EXCEPTION, exception);
        intent.putExtra(EXTRA_PAYMENT_STATUS, paymentStatus);

        context.startActivity(intent);
    }

    @Override public void onClose() {
        onCloseClick();
    }

    /**
     * Retry from the error dialog clears errorShown and restarts the payment and the countdown.
     */
    @Override public void onRetry() {
        startPaymentTimer();
    }

    @Override public int getExitAnimation() {
        return R.anim.nothing;
    }
}
