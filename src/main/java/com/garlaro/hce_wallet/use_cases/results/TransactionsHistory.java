/*
 * Container for a currency symbol, its number of fraction digits and a list of SingleTransaction
 * records, marked with @Parcel and written field by field by TransactionsHistory$$Parcelable.
 */
package com.garlaro.hce_wallet.use_cases.results;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class TransactionsHistory {

    String mCurrencySymbol;
    int mCurrencyFractionDigits;
    /**
     * Starts as an empty list, but setTransactions accepts null, which the parcel wrapper writes
     * as a count of -1.
     */
    List<SingleTransaction> mTransactions = new ArrayList<>();

    public List<SingleTransaction> getTransactions() {
        return mTransactions;
    }

    public void setTransactions(List<SingleTransaction> mTransactions) {
        this.mTransactions = mTransactions;
    }

    public String getCurrencySymbol() {
        return mCurrencySymbol;
    }

    public void setCurrencySymbol(String mCurrencySymbol) {
        this.mCurrencySymbol = mCurrencySymbol;
    }

    public int getCurrencyFractionDigits() {
        return mCurrencyFractionDigits;
    }

    public void setCurrencyFractionDigits(int mCurrencyFractionDigits) {
        this.mCurrencyFractionDigits = mCurrencyFractionDigits;
    }
}
