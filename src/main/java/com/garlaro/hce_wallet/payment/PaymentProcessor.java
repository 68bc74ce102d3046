/*
 * Runs a contactless payment through the plugin. prepareDefaultCardPayment applies a chain of
 * device, wallet and settings checks and returns the default card id as bytes, or null, often with
 * a toast; startPayment takes such bytes, asks the plugin for a 15-second transaction and records
 * a deadline. The plugin answers through PaymentCallback, which routes to onPaymentSuccess or
 * onPaymentFailure; both clear the running flag, and failure also sets a 10-second block that
 * makes prepareDefaultCardPayment refuse. The running flag and block timestamp are only touched
 * under the instance lock.
 */
package com.garlaro.hce_wallet.payment;

import android.content.Context;
import android.text.TextUtils;

import com.syradex.mobile.seitc.api.ErrorCode;
import com.syradex.mobile.seitc.api.TransactionCallback;
import com.syradex.mobile.seitc.api.exceptions.PaymentException;
import com.syradex.mobile.seitc.api.payment.TransactionRecord;
import com.garlaro.hce_wallet.WalletApplication;
import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.state.stored.model.Card;
import com.garlaro.hce_wallet.state.stored.model.CardAuthState;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.ui.payment.PaymentActivity;
import com.garlaro.hce_wallet.ui.payment.PaymentSummaryActivity;
import com.garlaro.hce_wallet.use_cases.ResetWalletUseCase;
import com.garlaro.hce_wallet.utils.ByteUtils;
import com.garlaro.hce_wallet.utils.DeviceUtils;
import com.garlaro.hce_wallet.utils.FeatureFlags;
import com.garlaro.hce_wallet.utils.Logger;

import javax.inject.Provider;

import pl.sgb.wallet.R;

public class PaymentProcessor implements PaymentHandler {

    /**
     * These collaborators are filled in after construction by the members injector, so they are
     * null until injection has finished.
     */
    Context context;

    SeitcPlugin plugin;

    WalletSettingsStore storedState;

    CardStore cardStore;

    OnboardingState walletState;

    /**
     * Kept as a provider: the reset use case is only fetched when the fingerprint check fails.
     */
    Provider<ResetWalletUseCase> useCases;

    /**
     * Optional; when null, the result screens are launched from the plain context instead.
     */
    private PaymentActivity activity;
    /**
     * Epoch milliseconds of the last failure; null means payments are not blocked.
     */
    private Long lastBlockedTime;
    private boolean running;
    /**
     * Card id from the latest startPayment, read again by both outcome handlers to build the
     * CardId.
     */
    private byte[] cardIdBytes;
    /**
     * Epoch milliseconds at which the current payment times out; nothing here clears it once the
     * payment ends.
     */
    private Long paymentDeadline;

    @Override
    public void setActivity(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void startPayment(byte[] cardIdBytes) {
        // Ends any payment the plugin still holds before a new one is started.
        plugin.terminatePayment();

        this.cardIdBytes = cardIdBytes;
        try {
            // Taken before the plugin call and matching the 15000 ms timeout passed to it, so
            // remaining time counts from here rather than from when the plugin returns.
            paymentDeadline = System.currentTimeMillis() + 15000L;

            long startTime = System.currentTimeMillis();
            plugin.startPayment(cardIdBytes, new PaymentCallback(), 15000);
            Logger.logMessage("Bell/SeitcService.startPayment - took: " + (System.currentTimeMillis() - startTime) + "ms");
            // Running is set only after startPayment returns normally. A PaymentException leaves
            // it false and takes the failure path, which also blocks new attempts.
            setRunning();
        } catch (PaymentException e) {
            Logger.logException(e);
            onPaymentFailure(e.getStatus(), e);
        }
    }

    @Override
    public Integer getRemainingTime() {
        if(paymentDeadline == null) {
            return null;
        } else {
            // A deadline 15000 ms ahead read 4000 ms later gives 11000; after the deadline passes
            // the value turns negative.
            return (int)(paymentDeadline - System.currentTimeMillis());
        }
    }

    /**
     * Adapts the plugin's transaction callback to this object's outcome handlers; on error the
     * transaction record is dropped and only the code and exception pass on.
     */
    private class PaymentCallback implements TransactionCallback {
        @Override
        public void onSuccess(TransactionRecord transactionRecord) {
            onPaymentSuccess(transactionRecord);
        }

        @Override
        public void onError(final TransactionRecord transactionRecord,
                            final ErrorCode errorCode,
                            final Exception exception) {
            onPaymentFailure(errorCode, exception);
        }
    }

    @Override
    public byte[] prepareDefaultCardPayment() {
        Logger.logMessage("canDefaultCardPaymentBePerformed checks");

        // Checks run in a fixed order and the first one that fails ends the method with null; this
        // block check shows no toast.
        if(isBlocked()) {
            Logger.logMessage("blocked");
            return null;
        }

        // A dark screen or locked keyguard also return null silently, without a toast.
        if (!DeviceUtils.isScreenOn(context)) return null;

        if (DeviceUtils.isKeyguardLocked(context)) return null;

        if (!DeviceUtils.hasPhoneStatePermission(context)) {
            DeviceUtils.showToast(context, R.string.common_permissions_missing);
            return null;
        }

        if (DeviceUtils.isAdbEnabled(context)) {
            DeviceUtils.showToast(context, R.string.common_usb_debugging_enabled);
            return null;
        }

        if (!walletState.isActivated()) {
            DeviceUtils.showToast(context, R.string.payment_wallet_not_registered);
            return null;
        }

        if (!plugin.isActivated()) {
            DeviceUtils.showToast(context, R.string.payment_plugin_not_active);
            return null;
        }

        if(FeatureFlags.isAppInForeground()) {
            DeviceUtils.showToast(context, R.string.payment_app_in_foreground);
            return null;
        }

        if(!storedState.getSettings().isAutomaticPayments()) {
            DeviceUtils.showToast(context, R.string.payment_automatic_payments_disabled);
            return null;
        }

        if(storedState.getSettings().isPaymentsLocked()) {
            DeviceUtils.showToast(context, R.string.payments_application_locked);
            return null;
        }

        String deviceFingerprintAtRegistration = storedState.getSettings().getDeviceFingerprintAtRegistration();
        String currentFingerprint = WalletApplication.getInstance().getGraph().getDeviceFingerprintHelper().buildFingerprint(false);

        // An empty stored fingerprint counts as a mismatch, as does any difference from the
        // current one. The reset runs before the toast, and any exception it throws is printed and
        // ignored, so null is still returned.
        if (TextUtils.isEmpty(deviceFingerprintAtRegistration) || !deviceFingerprintAtRegistration.equals(currentFingerprint)) {
            // device fingerprint differs from the one at registration: reset the wallet
            try {
                useCases.get().resetWallet();
            } catch (Exception e) {
                e.printStackTrace();
            }

            DeviceUtils.showToast(context, R.string.payment_security_violation);
            return null;
        }

        final String defaultHCECardId = storedState.getSettings().getDefaultHCECardId();

        if(TextUtils.isEmpty(defaultHCECardId)) {
            DeviceUtils.showToast(context, R.string.payment_no_cards);
            return null;
        }

        // The stored id string is converted by ByteUtils into the byte form that startPayment
        // takes.
        return ByteUtils.toBytes(defaultHCECardId);
    }

    /**
     * Clears itself: once 10000 ms have passed since markBlocked, the next call resets the
     * timestamp. Example: failure at t, a call at t+9999 returns true, one at t+10000 returns
     * false and sets the timestamp to null.
     */
    synchronized private boolean isBlocked() {

        if(lastBlockedTime == null) {

            return false;

        } else {
            final boolean blocked = System.currentTimeMillis() - lastBlockedTime < 10000L;

            if(!blocked) {
                clearBlocked();
            }

            return blocked;
        }
    }

    @Override
    public void cancelPayment() {
        // Terminates first, then lifts any failure block and drops the running flag, so a new
        // payment can be prepared straight away.
        plugin.terminatePayment();
        clearBlocked();
        clearRunning();
    }

    synchronized private void markBlocked() {
        lastBlockedTime = System.currentTimeMillis();
    }

    synchronized private void clearBlocked() {
        lastBlockedTime = null;
    }

    synchronized private void setRunning() {
        running = true;
        Logger.logMessage("set running as true");
    }

    // -- PAYMENT SUCCESSFUL

    private void onPaymentSuccess(final TransactionRecord transactionRecord) {
        // Cleared first, so isRunning already reports false while the card counter and summary
        // screen are handled.
        clearRunning();

        // Built from the bytes stored by the most recent startPayment.
        final CardId cardId = CardId.createFromVCardId(cardIdBytes);
        // The card's transaction counter goes up once the transaction succeeds, before the summary
        // is shown.
        cardStore.incrementCardCounter(cardId);

        // With no activity set, the summary is started from the injected context.
        PaymentSummaryActivity.launch(activity != null ? activity : context,
                cardId,
                transactionRecord);

        // Closes the payment screen once the summary launch has been requested.
        if (activity != null) {
            activity.finish();
        }
    }

    private void onPaymentFailure(ErrorCode errorCode, Exception exception) {
        Logger.logMessage("payment failed: " + errorCode + ", " + exception);

        // Running is cleared before the block is set, so during the block isRunning reports false
        // while prepareDefaultCardPayment still refuses.
        clearRunning();

        // block new payment attempts for a short time
        markBlocked();

        final CardId cardId = CardId.createFromVCardId(cardIdBytes);
        // Looks up the stored card with this id as a non-physical, authenticated card; its index
        // in the store decides whether an extra toast is shown.
        final Card card = cardStore.findCard(CardAuthState.create().withCardId(cardId).withPhysical(false).withAuth(true));
        final int cardIndex = cardStore.getCardIndex(card);
        // An index of zero or below adds a toast; the error screen below is launched in every
        // case.
        if (cardIndex <= 0) {
            DeviceUtils.showToast(context, R.string.payment_no_keys);
        }

        PaymentActivity.launchWithError(activity != null ? activity : context,
                cardId,
                errorCode,
                exception);
    }

    @Override
    synchronized public boolean isRunning() {
        Logger.logMessage("running=" + running);
        return running;
    }

    synchronized private void clearRunning() {
        running = false;
        Logger.logMessage("set running as false");
    }

}
