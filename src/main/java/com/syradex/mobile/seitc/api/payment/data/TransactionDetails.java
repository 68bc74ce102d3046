/*
 * Mutable, serializable bean that holds the values of one transaction: the amounts, currency,
 * type, unpredictable number, cryptogram type, date and country. It takes no constructor arguments
 * and runs no checks, so unset primitive fields read as zero and unset references read as null.
 * Its nested CryptogramType enum is also the type of CardDetails' cryptogram field.
 */
package com.syradex.mobile.seitc.api.payment.data;

import com.syradex.mobile.seitc.api.payment.TransactionData;

import java.util.Date;

public class TransactionDetails implements TransactionData {

    private long transactionAmount;

    /**
     * Kept apart from transactionAmount; nothing here adds the two together.
     */
    private long otherAmount;

    private int currencyCode;

    private int transactionType;

    private long unpredictableNumber;

    private CryptogramType cryptogramType;

    /**
     * The Date reference is stored as given, so later changes to the caller's object show here
     * too.
     */
    private Date transactionDate;

    private int countryCode;

    public long getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(long transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public long getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(long otherAmount) {
        this.otherAmount = otherAmount;
    }

    public int getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(int currencyCode) {
        this.currencyCode = currencyCode;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public long getUnpredictableNumber() {
        return unpredictableNumber;
    }

    public void setUnpredictableNumber(long unpredictableNumber) {
        this.unpredictableNumber = unpredictableNumber;
    }

    public CryptogramType getCryptogramType() {
        return cryptogramType;
    }

    public void setCryptogramType(CryptogramType cryptogramType) {
        this.cryptogramType = cryptogramType;
    }

    public Date getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(Date transactionDate) {
        this.transactionDate = transactionDate;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

/**
 * Nested, so other classes name it TransactionDetails.CryptogramType. Like any enum, it is
 * serialized by constant name.
 */
public enum CryptogramType {
    DE55, UCAF
}
}
