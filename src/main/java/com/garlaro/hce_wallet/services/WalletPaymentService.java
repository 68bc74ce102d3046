/*
 * Answers card-emulation commands from a point-of-sale terminal by passing each one to the
 * plugin's payment manager. On creation the service starts an environment check on a background
 * thread, then injects its dependencies and builds the payment handler early. For each command it
 * first drops cached state if the application asked for a reset, then starts the default card's
 * payment when none is running, gated on the background check's result. Replies from the payment
 * manager reach the terminal through a callback, so the method returns null, or a fixed error
 * status when no payment is running.
 */
package com.garlaro.hce_wallet.services;

import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;
import android.text.TextUtils;

import com.syradex.mobile.seitc.api.PaymentManager;
import com.garlaro.hce_wallet.WalletApplication;
import com.garlaro.hce_wallet.payment.ApduResponseCallback;
import com.garlaro.hce_wallet.payment.PaymentHandler;
import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.utils.DeviceUtils;
import com.garlaro.hce_wallet.utils.Logger;

import dagger.Lazy;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.spongycastle.util.encoders.Hex;

import pl.sgb.wallet.R;

public class WalletPaymentService extends HostApduService {
    Lazy<SeitcPlugin> pluginProvider;
    Lazy<PaymentHandler> paymentProvider;

    /**
     * Two-byte status word sent back whenever no payment is running once a command has been
     * handled.
     */
    public static final byte[] ERROR_RESPONSE = { 0x69, (byte) 0x84 };

    /**
     * Created on the first command of a running payment and reused after that; resetPaymentSession
     * and onDestroy set it back to null.
     */
    private PaymentManager seitcApi;
    /**
     * Result of the background check started in onCreate; a null or empty string lets the payment
     * start, and any other value is handled as a violation.
     */
    private Future<String> environmentCheck;
    private ApduResponseCallback responseContext;

    @Override public void onCreate() {
        Logger.logMessage("WalletPaymentService.onCreate");
        super.onCreate();

        // Started before injection so the check runs while the graph is built;
        // startAutomaticPayment later blocks on its result.
        environmentCheck = startEnvironmentCheck();

        injectDependencies();
    }

    private void injectDependencies() {
        Logger.logMessage("injecting fields");
        WalletApplication.getInstance().getGraph().inject(this);

        /** Prepare payment object early. */
        Logger.logMessage("preparing payment object");
        // Calling get() forces the lazy handler to be built now, so the first command does not pay
        // its construction cost.
        paymentProvider.get();
        Logger.logMessage("payment object prepared");
    }

    private Future<String> startEnvironmentCheck() {
        Logger.logMessage(" initBackgroundEnvironmentCheck on new thread");
        android.support.v4.b.a.a_2.g checkTask = new android.support.v4.b.a.a_2.g(this, false, String.valueOf(15000));
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<String> result = executor.submit(checkTask);
        // shutdown() still lets the submitted check finish but accepts no more tasks, so the
        // executor's thread ends once the check completes.
        executor.shutdown();
        return result;
    }

    private void startAutomaticPayment(byte[] aidPayloadFromAidStore) {
        try {
            Logger.logMessage("startAutomaticPaymentIfInTrustedEnvironment");
            // get() blocks until the check finishes, so a slow check delays the handling of the
            // first command.
            if (TextUtils.isEmpty(environmentCheck.get())) {
                Logger.logMessage("initiatePayment");
                paymentProvider.get().startPayment(aidPayloadFromAidStore);
            } else {
                // On any non-empty result the wallet is reset and a message is shown; no payment
                // is started on this path.
                pluginProvider.get().resetWallet();
                DeviceUtils.showToast(this, R.string.payment_security_violation);
            }
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            Logger.logException(e);
        }
    }

    /**
     * Drops the cached payment state and re-injects dependencies when the application requests a reset.
     */
    private void resetPaymentSession() {
        // Clearing the flag before the work makes each reset request take effect once.
        if (!WalletApplication.getInstance().isPaymentResetRequired()) {
            return;
        }

        WalletApplication.getInstance().setPaymentResetRequired(false);
        seitcApi = null;
        responseContext = null;

        // Replaces both lazy handle fields and calls get() on the new payment handle.
        injectDependencies();
    }

    @Override public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        Logger.logMessage(">>> APDU from POS: " + Hex.toHexString(commandApdu));

        // Runs first so a pending reset takes effect before the command touches the cached manager
        // or callback.
        resetPaymentSession();

        // A null payload from prepareDefaultCardPayment means nothing is started, and the command
        // falls through to the error response.
        if (!paymentProvider.get().isRunning()) {
            byte[] aidPayloadFromAidAid = paymentProvider.get().prepareDefaultCardPayment();
            if (aidPayloadFromAidAid != null) {
                startAutomaticPayment(aidPayloadFromAidAid);
            }
        }

        // Checked again because startAutomaticPayment may have just started a payment.
        if (paymentProvider.get().isRunning()) {
            if (seitcApi == null) {
                seitcApi = pluginProvider.get().getPaymentManager();
            }

            if (responseContext == null) {
                responseContext = new ApduResponseCallback(this);
            }

            seitcApi.processCommandApdu(commandApdu, extras, responseContext);

            // A null return tells the platform the reply will be sent later; here it comes through
            // responseContext.
            return null;
        } else {
            return WalletPaymentService.ERROR_RESPONSE;
        }
    }

    @Override public void onDeactivated(int reason) {
        Logger.logMessage("WalletPaymentService.onDeactivated: " + reason);
        // seitcApi stays null until the first command of a running payment, so an earlier
        // deactivation is only logged.
        if (seitcApi != null) seitcApi.onDeactivated(reason);
    }

    @Override public void onDestroy() {
        Logger.logMessage("WalletPaymentService.onDestroy");
        super.onDestroy();
        seitcApi = null;
    }
}
