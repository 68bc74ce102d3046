package com.garlaro.hce_wallet.ui.card.transactions;

import org.parceler.Parcel;

/**
 * Transaction filter criteria as typed in the filter screen: dates in the filter date format,
 * amounts as decimal text. Fields are package-private for the Parceler wrapper in this package.
 */
@Parcel
public class TransactionsFilters {

    String fromDate;
    String toDate;
    String minAmount;
    String maxAmount;
    String merchantName;

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
}
