package com.garlaro.hce_wallet.wsapi.model;

public class GetCreditCardDetailsResponse extends BaseTokenResponse {

    /**
     * Keep MM uppercase, since in Java date patterns lowercase mm means minutes.
     */
    public static final String DUEDATE_FORMAT = "yyyy-MM-dd";
    /**
     * Credit limit.
     */
    private String mCreditLimit;
    /**
     * Debt balance.
     */
    private String mTotalDueAmount;
    /**
     * Minimum payment required.
     */
    private String mMinimalDueAmount;
    /**
     * Unlike the amount fields, this one has no doc; it is a plain string as received.
     */
    private String mAccountNumber;
    /**
     * Formatted date contains the payment deadline.
     * Use <b>yyyy-MM-dd</b> to parse date.
     */
    private String mDueDate;

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.mAccountNumber = accountNumber;
    }

    /**
     * @return credit limit
     */
    public String getCreditLimit() {
        return mCreditLimit;
    }

    public void setCreditLimit(String creditLimit) {
        this.mCreditLimit = creditLimit;
    }

    /**
     * @return debt balance
     */
    public String getTotalDueAmount() {
        return mTotalDueAmount;
    }

    public void setTotalDueAmount(String totalDueAmount) {
        this.mTotalDueAmount = totalDueAmount;
    }

    /**
     * @return minimum payment required
     */
    public String getMinimalDueAmount() {
        return mMinimalDueAmount;
    }

    public void setMinimalDueAmount(String minimalDueAmount) {
        this.mMinimalDueAmount = minimalDueAmount;
    }

    /**
     * Formatted date according to {@link #DUEDATE_FORMAT}
     *
     * @return formatted date contains the payment deadline
     */
    public String getDueDate() {
        return mDueDate;
    }

    public void setDueDate(String dueDate) {
        this.mDueDate = dueDate;
    }

    /**
     * Code "21" is also checked by GetTransactionsResponse for the same condition.
     */
    public boolean isCardRegistrationInProgressError() {
        return "21".equals(getResult());
    }

    @Override
    public String getRequestId() {
        return "CCD";
    }
}
