/*
 * Request payload for digitizing a card: a nested CardDetails object with card number, expiry and
 * security code, plus a key index string. Nothing is validated here, so a null CardDetails or
 * empty fields stay as given.
 */
package com.garlaro.hce_wallet.wsapi.model;

public class DigitizeCardRequestBody {
    private CardDetails mCardDetails;
    /**
     * Kept as text rather than a number, so leading zeros are preserved.
     */
    private String mKeyIndex;

    public CardDetails getCardDetails() {
        return mCardDetails;
    }

    public void setCardDetails(CardDetails cardDetails) {
        this.mCardDetails = cardDetails;
    }

    public String getKeyIndex() {
        return mKeyIndex;
    }

    public void setKeyIndex(String keyIndex) {
        this.mKeyIndex = keyIndex;
    }

    /**
     * Static nested class, so it can be created and deserialized without an outer instance.
     */
    public static class CardDetails {
        private String mPAN;
        private String mExpirationDate;
        private String mSecureCode;

        public String getPAN() {
            return mPAN;
        }

        public void setPAN(String PAN) {
            this.mPAN = PAN;
        }

        public String getExpirationDate() {
            return mExpirationDate;
        }

        public void setExpirationDate(String expirationDate) {
            this.mExpirationDate = expirationDate;
        }

        public String getSecureCode() {
            return mSecureCode;
        }

        public void setSecureCode(String secureCode) {
            this.mSecureCode = secureCode;
        }
    }
}
