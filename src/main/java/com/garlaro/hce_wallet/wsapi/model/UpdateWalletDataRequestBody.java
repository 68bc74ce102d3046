/*
 * Mutable request body for updating wallet data. It holds a card array, mGcmId, two mode flags,
 * the device-identity fields used by the registration bodies, user and mpa ids, and mVCardId.
 * Callers fill it through setters, and the nested UpdateWalletDataCard class describes one entry
 * of the card array; nothing is validated or derived. Unset Strings and the array stay null, ints
 * read 0 and booleans false.
 */
package com.garlaro.hce_wallet.wsapi.model;

import com.fasterxml.jackson.annotation.JsonSetter;

public class UpdateWalletDataRequestBody
{
    /**
     * Stored and returned by reference, not copied; a null array and an empty array are both
     * accepted and kept as given.
     */
    private UpdateWalletDataCard[] mCards;
    private String mGcmId;
    /**
     * mManualMode and mAutomaticPayment are independent primitives; nothing here stops both being
     * true at once.
     */
    private boolean mManualMode;
    private boolean mAutomaticPayment;

    /**
     * The fields from here to mRootedflag mirror the device fields of RegisterWalletRequestBody
     * one for one, with the same types.
     */
    private String mImei;

    private String mMsisdn;

    private String mAndroidId;

    private String mHardwareSerial;

    private String mModel;

    private String mManufacturer;

    private String mOperatingSystemVersion;

    private String mRadioVersion;

    private String mKernelVersion;

    private String mCaVersion;

    private int     mWaVersion;

    private boolean mRootedflag;

    private String mUserId;

    private String mMpaId;

    private String mVCardId;

    public UpdateWalletDataCard[] getCards() {
        return mCards;
    }

    public void setCards(UpdateWalletDataCard[] cards) {
        this.mCards = cards;
    }

    public String getGcmId() {
        return mGcmId;
    }

    public void setGcmId(String gcmId) {
        this.mGcmId = gcmId;
    }

    public boolean isManualMode() {
        return mManualMode;
    }

    public void setManualMode(boolean manualMode) {
        this.mManualMode = manualMode;
    }

    public boolean isAutomaticPayment() {
        return mAutomaticPayment;
    }

    public void setAutomaticPayment(boolean automaticPayment) {
        this.mAutomaticPayment = automaticPayment;
    }

    public String getImei()
    {
        return mImei;
    }

    public void setImei(String imei)
    {
        this.mImei = imei;
    }

    public String getMsisdn()
    {
        return mMsisdn;
    }

    public void setMsisdn(String msisdn)
    {
        this.mMsisdn = msisdn;
    }

    public String getAndroidId()
    {
        return mAndroidId;
    }

    public void setAndroidId(String androidId)
    {
        this.mAndroidId = androidId;
    }

    public String getHardwareSerial()
    {
        return mHardwareSerial;
    }

    public void setHardwareSerial(String hardwareSerial)
    {
        this.mHardwareSerial = hardwareSerial;
    }

    public String getModel()
    {
        return mModel;
    }

    public void setModel(String model)
    {
        this.mModel = model;
    }

    public String getManufacturer()
    {
        return mManufacturer;
    }

    public void setManufacturer(String manufacturer)
    {
        this.mManufacturer = manufacturer;
    }

    public String getOperatingSystemVersion()
    {
        return mOperatingSystemVersion;
    }

    public void setOperatingSystemVersion(String operatingSystemVersion)
    {
        this.mOperatingSystemVersion = operatingSystemVersion;
    }

    public String getRadioVersion()
    {
        return mRadioVersion;
    }

    public void setRadioVersion(String radioVersion)
    {
        this.mRadioVersion = radioVersion;
    }

    public String getKernelVersion()
    {
        return mKernelVersion;
    }

    public void setKernelVersion(String kernelVersion)
    {
        this.mKernelVersion = kernelVersion;
    }

    public String getCaVersion()
    {
        return mCaVersion;
    }

    public void setCaVersion(String caVersion)
    {
        this.mCaVersion = caVersion;
    }

    public int getWaVersion()
    {
        return mWaVersion;
    }

    public void setWaVersion(int waVersion)
    {
        this.mWaVersion = waVersion;
    }

    public boolean isRootedflag()
    {
        return mRootedflag;
    }

    public void setRootedflag(boolean rootedflag)
    {
        this.mRootedflag = rootedflag;
    }

    public String getUserId()
    {
        return mUserId;
    }

    public void setUserId(String userId)
    {
        this.mUserId = userId;
    }

    public String getMpaId()
    {
        return mMpaId;
    }

    public void setMpaId(String mpaId)
    {
        this.mMpaId = mpaId;
    }

    public String getVCardId() {
        return mVCardId;
    }

    /**
     * Binds this setter to the JSON property "vcardId" when Jackson deserializes; the parameter
     * name VCardId plays no part in that binding.
     */
    @JsonSetter("vcardId")
    public void setVCardId(String VCardId) {
        this.mVCardId = VCardId;
    }

    /**
     * One entry of the mCards array, static so it can be created without an outer instance; every
     * field is a primitive or a String set through plain accessors.
     */
    static public class UpdateWalletDataCard
    {
        private String mTokenId;
        /**
         * Counts are kept as int, 0 when unset; there is no range check, so negative values are
         * stored as given.
         */
        private int mContactlessTransactionNumber;
        /**
         * Kept as a String with no date format enforced.
         */
        private String mLastReplenishment;
        /**
         * Not checked for uniqueness across the array, so two cards may carry the same order
         * number.
         */
        private int mOrderNumber;
        /**
         * Nothing here ensures that only one card in mCards has this flag set.
         */
        private boolean mIsDefault;

        /**
         * Named isIsDefault because the field is mIsDefault; it pairs with setIsDefault as one
         * boolean property.
         */
        public boolean isIsDefault() {
            return mIsDefault;
        }

        public void setIsDefault(boolean mIsDefault) {
            this.mIsDefault = mIsDefault;
        }

        public int getOrderNumber() {
            return mOrderNumber;
        }

        public void setOrderNumber(int mOrderNumber) {
            this.mOrderNumber = mOrderNumber;
        }

        public String getLastReplenishment() {
            return mLastReplenishment;
        }

        public void setLastReplenishment(String mLastReplenishment) {
            this.mLastReplenishment = mLastReplenishment;
        }

        public int getContactlessTransactionNumber() {
            return mContactlessTransactionNumber;
        }

        public void setContactlessTransactionNumber(int mContactlessTransactionNumber) {
            this.mContactlessTransactionNumber = mContactlessTransactionNumber;
        }

        public String getTokenId() {
            return mTokenId;
        }

        public void setTokenId(String mTokenId) {
            this.mTokenId = mTokenId;
        }
    }
}
