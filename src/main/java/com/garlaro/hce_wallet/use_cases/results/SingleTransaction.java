/*
 * Plain transaction record with getters and setters, marked with @Parcel for Parceler. Its fields
 * must stay at least package-visible, because SingleTransaction$$Parcelable, in the same package,
 * reads and writes them directly.
 */
package com.garlaro.hce_wallet.use_cases.results;

import java.math.BigDecimal;
import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class SingleTransaction {

    /**
     * Single-letter codes that mStatus may hold; nothing in this class limits mStatus to these
     * three values.
     */
    public static final String STATUS_DECLINED = "C";
    public static final String STATUS_TRANSACTION = "T";
    public static final String STATUS_OUTSTANDING = "O";

    String mMerchantName;
    String mCurrency;
    /**
     * mDate and mAmount sit alongside their formatted string copies, and each pair is set
     * independently, so the setters never keep them in step.
     */
    Date mDate;
    BigDecimal mAmount;
    String mFormattedAmount;
    String mFormattedDate;
    String mTransactionType;
    /**
     * A field added here must also be written and read in SingleTransaction$$Parcelable, in the
     * same position on both sides, or it is lost across a parcel.
     */
    String mReversalMessage;
    String mStatus;

    public String getMerchantName() {
        return mMerchantName;
    }

    public void setMerchantName(String mMerchantName) {
        this.mMerchantName = mMerchantName;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public void setCurrency(String mCurrency) {
        this.mCurrency = mCurrency;
    }

    public Date getDate() {
        return mDate;
    }

    public void setDate(Date mDate) {
        this.mDate = mDate;
    }

    public BigDecimal getAmount() {
        return mAmount;
    }

    public void setAmount(BigDecimal mAmount) {
        this.mAmount = mAmount;
    }

    public void setFormattedAmount(String mFormattedAmount) {
        this.mFormattedAmount = mFormattedAmount;
    }

    public String getFormattedAmount() {
        return mFormattedAmount;
    }

    public String getFormattedDate() {
        return mFormattedDate;
    }

    public void setFormattedDate(String mFormattedDate) {
        this.mFormattedDate = mFormattedDate;
    }

    public String getTransactionType() {
        return mTransactionType;
    }

    public void setTransactionType(String mTransactionType) {
        this.mTransactionType = mTransactionType;
    }

    public String getReversalMessage() {
        return mReversalMessage;
    }

    public void setReversalMessage(String mReversalMessage) {
        this.mReversalMessage = mReversalMessage;
    }

    public String getStatus() {
        return mStatus;
    }
    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

}
