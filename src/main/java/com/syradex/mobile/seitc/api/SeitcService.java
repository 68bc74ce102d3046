/*
 * Defines card profile lookup, virtual card ids, transaction history and payment control.
 * startPayment takes a timeout and a TransactionCallback, while performRemotePayment returns
 * CardData directly. SeitcKitFactory.resetToInstalled calls resetToInstalledState.
 */
package com.syradex.mobile.seitc.api;

import android.content.Context;

import com.syradex.mobile.seitc.api.payment.CardProfile;
import com.syradex.mobile.seitc.api.payment.CardData;
import com.syradex.mobile.seitc.api.payment.CvmResult;
import com.syradex.mobile.seitc.api.payment.TransactionData;
import com.syradex.mobile.seitc.api.payment.TransactionRecord;
import com.syradex.mobile.seitc.api.exceptions.PaymentException;

import java.util.List;

/**
 * This interface defines the api to handle profiles and payment.
 *
 */
public interface SeitcService {

    public CardProfile getCard(byte[] cardProfileId);

    public void terminatePayment();

    public List<byte[]> getVcardIds();

    public List<TransactionRecord> getTransactions(byte[] cardId);

    public List<CardProfile> getCards();

    /**
     * Payment runs for the given virtual card and CVM result; the callback receives the outcome,
     * and timeoutMs is in milliseconds.
     */
    public void startPayment(
                              byte[] vcardId, CvmResult cvmResult, TransactionCallback callback,
                              long timeoutMs) throws PaymentException;

    public void resetToInstalledState(Context applicationContext);

    public CardData performRemotePayment(
                                          byte[] vcardId, CvmResult cvmResult, TransactionData transactionData)
            throws PaymentException;

}
