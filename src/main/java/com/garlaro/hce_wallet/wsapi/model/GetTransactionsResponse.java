/*
 * Transaction-history reply: a list of records, each with date, merchant name, amount, currency,
 * status, transaction type and reversal message, all held as strings. The list is stored and
 * returned as given, and one helper tests the result code for "21", the same code
 * GetCreditCardDetailsResponse checks.
 */
package com.garlaro.hce_wallet.wsapi.model;

import java.util.List;

public class GetTransactionsResponse extends BaseTokenResponse {

    /**
     * Null until setTransactionArray runs; the getter hands back this same list, so edits by a
     * caller change the response.
     */
    private List<GetTransactionsRecord> mTransactionArray;

    public List<GetTransactionsRecord> getTransactionArray() {
        return mTransactionArray;
    }

    public void setTransactionArray(List<GetTransactionsRecord> transactionArray) {
        this.mTransactionArray = transactionArray;
    }

    public boolean isCardRegistrationInProgressError() {
        return "21".equals(getResult());
    }

    @Override
    public String getRequestId() {
        return "GTR";
    }

    /**
     * Static nested record so each entry can be created without an outer response.
     */
    public static class GetTransactionsRecord {
        private String mDate;
        private String mMerchantName;
        /**
         * Amount and currency are separate strings; nothing here parses or adds them, so their
         * format is whatever was set.
         */
        private String mAmount;
        private String mCurrency;
        private String mStatus;
        private String mTransactionType;
        private String mReversalMessage;

        public String getDate() {
            return mDate;
        }

        public void setDate(String date) {
            this.mDate = date;
        }

        public String getMerchantName() {
            return mMerchantName;
        }

        public void setMerchantName(String merchantName) {
            this.mMerchantName = merchantName;
        }

        public String getAmount() {
            return mAmount;
        }

        public void setAmount(String amount) {
            this.mAmount = amount;
        }

        public String getCurrency() {
            return mCurrency;
        }

        public void setCurrency(String currency) {
            this.mCurrency = currency;
        }

        public String getStatus() {
            return mStatus;
        }

        public void setStatus(String status) {
            this.mStatus = status;
        }

        public String getTransactionType() {
            return mTransactionType;
        }

        public void setTransactionType(String transactionType) {
            this.mTransactionType = transactionType;
        }

        public String getReversalMessage() {
            return mReversalMessage;
        }

        public void setReversalMessage(String reversalMessage) {
            this.mReversalMessage = reversalMessage;
        }
    }
}
