/*
 * Digitization reply: besides the inherited token and result code it carries the new token's id,
 * status and expiry, a masked card number, card type and scheme, a phone number, two further
 * identifiers and two raw byte payloads. Three helpers each test the result code for one exact
 * value, and getRequestId supplies the fixed identifier.
 */
package com.garlaro.hce_wallet.wsapi.model;

public class DigitizeCardResponse extends BaseTokenResponse {
    private String mCorrelationID;
    /**
     * Binary payloads held as byte arrays; under Jackson's default handling they are read from
     * Base64 text.
     */
    private byte[] mTcData;
    private byte[] mCardData;
    private String mMaskedPAN;
    private String mSchemaId;
    private String mCardType;
    private String mTokenStatus;
    private String mTokenID;
    private String mTokenExpireDate;
    private String mPhoneNumber;
    private String mCokNumber;

    public String getCorrelationID() {
        return mCorrelationID;
    }

    public void setCorrelationID(String correlationID) {
        this.mCorrelationID = correlationID;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller's writes change this response.
     */
    public byte[] getTcData() {
        return mTcData;
    }

    public void setTcData(byte[] tcData) {
        this.mTcData = tcData;
    }

    public byte[] getCardData() {
        return mCardData;
    }

    public void setCardData(byte[] cardData) {
        this.mCardData = cardData;
    }

    public String getMaskedPAN() {
        return mMaskedPAN;
    }

    public void setMaskedPAN(String maskedPAN) {
        this.mMaskedPAN = maskedPAN;
    }

    public String getSchemaId() {
        return mSchemaId;
    }

    public void setSchemaId(String schemaId) {
        this.mSchemaId = schemaId;
    }

    public String getCardType() {
        return mCardType;
    }

    public void setCardType(String cardType) {
        this.mCardType = cardType;
    }

    public String getTokenStatus() {
        return mTokenStatus;
    }

    public void setTokenStatus(String tokenStatus) {
        this.mTokenStatus = tokenStatus;
    }

    public String getTokenID() {
        return mTokenID;
    }

    public void setTokenID(String tokenID) {
        this.mTokenID = tokenID;
    }

    public String getTokenExpireDate() {
        return mTokenExpireDate;
    }

    public void setTokenExpireDate(String tokenExpireDate) {
        this.mTokenExpireDate = tokenExpireDate;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.mPhoneNumber = phoneNumber;
    }

    public String getCokNumber() {
        return mCokNumber;
    }

    public void setCokNumber(String cokNumber) {
        this.mCokNumber = cokNumber;
    }

    /**
     * True only for result "10"; isSuccess is false for that code, so this check separates it from
     * other failures.
     */
    public boolean isAlreadyRegistered() {
        return "10".equals(getResult());
    }

    public boolean isMoreSecurePINRequiredErrorResponse() {
        return "16".equals(getResult());
    }

    /**
     * Code "02" is tested here under a card-error name, while ChangePinResponse,
     * DeleteCardResponse and LoginResponse test the same code under a wrong-PIN name, so a code is
     * read only through the class that received it.
     */
    public boolean isWrongCardErrorResponse() {
        return "02".equals(getResult());
    }

    @Override
    public String getRequestId() {
        return "DCA";
    }
}
