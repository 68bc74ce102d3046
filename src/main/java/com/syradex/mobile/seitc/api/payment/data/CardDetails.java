/*
 * Mutable card-data bean, serializable through CardData, that holds the card's pan, psn and expiry
 * together with a cryptogram and the transaction values that go with it. Each field is set one at
 * a time by a setter with no checks, so primitive fields read as zero and references read as null
 * until they are set. cryptogramType reuses TransactionDetails.CryptogramType, so both beans share
 * one enum.
 */
package com.syradex.mobile.seitc.api.payment.data;

import com.syradex.mobile.seitc.api.payment.CardData;

import java.util.Date;

public class CardDetails implements CardData {

    private String pan;
    private int psn;
    private Date expiryDate;
    /**
     * The array is stored and returned by reference, so a caller that changes it after the setter
     * or getter call changes this object too.
     */
    private byte[] transactionCryptogramData;
    private TransactionDetails.CryptogramType cryptogramType;
    private int ucafVersion;
    /**
     * Kept as a plain long with no scale or unit applied here, the same type TransactionDetails
     * uses, so the value copies across without narrowing.
     */
    private long transactionAmount;
    private int currencyCode;
    private int atc;
    private long unpredictableNumber;

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public int getPsn() {
        return psn;
    }

    public void setPsn(int psn) {
        this.psn = psn;
    }

    /**
     * Date is mutable and is shared with the caller rather than copied.
     */
    public Date getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public byte[] getTransactionCryptogramData() {
        return transactionCryptogramData;
    }

    public void setTransactionCryptogramData(byte[] transactionCryptogramData) {
        this.transactionCryptogramData = transactionCryptogramData;
    }

    public TransactionDetails.CryptogramType getCryptogramType() {
        return cryptogramType;
    }

    public void setCryptogramType(TransactionDetails.CryptogramType cryptogramType) {
        this.cryptogramType = cryptogramType;
    }

    public int getUcafVersion() {
        return ucafVersion;
    }

    public void setUcafVersion(int ucafVersion) {
        this.ucafVersion = ucafVersion;
    }

    public long getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(long transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public int getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(int currencyCode) {
        this.currencyCode = currencyCode;
    }

    public int getAtc() {
        return atc;
    }

    public void setAtc(int atc) {
        this.atc = atc;
    }

    public long getUnpredictableNumber() {
        return unpredictableNumber;
    }

    public void setUnpredictableNumber(long unpredictableNumber) {
        this.unpredictableNumber = unpredictableNumber;
    }
}
