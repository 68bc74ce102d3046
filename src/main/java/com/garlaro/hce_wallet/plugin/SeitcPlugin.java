/*
 * Declares the wallet's operations on the payment kit: activation and reset of the wallet, reading
 * activation details, starting and ending a payment, listing cards with the option to hide single
 * cards, and handling pushed notification bundles. SeitcPluginImpl, built by SeitcPluginFactory,
 * is the implementation shown.
 */
package com.garlaro.hce_wallet.plugin;

import android.os.Bundle;

import com.syradex.mobile.seitc.api.payment.CardProfile;
import com.syradex.mobile.seitc.api.TransactionCallback;
import com.syradex.mobile.seitc.api.PaymentManager;
import com.syradex.mobile.seitc.api.exceptions.ActivationException;
import com.syradex.mobile.seitc.api.exceptions.PaymentException;

import java.util.List;

public interface SeitcPlugin {

    String getSdkVersion();

    byte[] activate(String mpaIdHexString, String mpaPassword, String mpaRefId) throws ActivationException;

    void resetWallet();

    PaymentManager getPaymentManager();

    boolean isHceSupported();

    String getUserId();

    boolean isActivated();

    String getMpaId();

    void terminatePayment();

    void startPayment(byte[] dcId, TransactionCallback transactionCallback, int dapId) throws PaymentException;

    CardProfile getCard(byte[] cardId);

    List<CardProfile> getAvailableCards();

    void hideCard(byte[] cardId);

    void processNotification(Bundle notifMessage);

}
