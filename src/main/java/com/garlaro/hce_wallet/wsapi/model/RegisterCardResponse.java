/*
 * Token response for card registration carrying token details, card descriptors and two byte-array
 * payloads, with request id "RC". Every field is set and read through plain accessors with no
 * conversion. The expiry date and status stay as raw Strings, so any parsing is left to callers.
 */
package com.garlaro.hce_wallet.wsapi.model;

public class RegisterCardResponse extends BaseTokenResponse
{
    private String mTokenID;

    private String mSchemaId;

    /**
     * Held as a String; no date format is enforced here.
     */
    private String mTokenExpireDate;

    private String mTokenStatus;

    private String mCardType;

    /**
     * Both byte arrays are stored and returned by reference, so changing an array after
     * setCardImage or getCardImage also changes what this object holds.
     */
    private byte[] mCardImage;

    private byte[] mTermCondition;

    private String mMaskedPAN;

    public byte[] getTermCondition()
    {
        return mTermCondition;
    }

    public void setTermCondition(byte[] termCondition)
    {
        this.mTermCondition = termCondition;
    }

    public byte[] getCardImage()
    {
        return mCardImage;
    }

    public void setCardImage(byte[] cardImage)
    {
        this.mCardImage = cardImage;
    }

    public String getMaskedPAN()
    {
        return mMaskedPAN;
    }

    public void setMaskedPAN(String maskedPAN)
    {
        this.mMaskedPAN = maskedPAN;
    }

    public String getTokenID()
    {
        return mTokenID;
    }

    public void setTokenID(String tokenID)
    {
        this.mTokenID = tokenID;
    }

    public String getTokenExpireDate()
    {
        return mTokenExpireDate;
    }

    public void setTokenExpireDate(String tokenExpireDate)
    {
        this.mTokenExpireDate = tokenExpireDate;
    }

    public String getTokenStatus()
    {
        return mTokenStatus;
    }

    public void setTokenStatus(String tokenStatus)
    {
        this.mTokenStatus = tokenStatus;
    }

    public String getSchemaId()
    {
        return mSchemaId;
    }

    public void setSchemaId(String schemaId)
    {
        this.mSchemaId = schemaId;
    }

    public String getCardType()
    {
        return mCardType;
    }

    public void setCardType(String cardType)
    {
        this.mCardType = cardType;
    }

    @Override
    public String getRequestId()
    {
        return "RC";
    }
}
