/*
 * Holds the wallet's stored user and preference settings, which Jackson maps to JSON under the
 * short key set on each getter and setter pair. A getter and its setter always share one key, so
 * values are written and read under the same name. Fields missing from the input keep their
 * initial values: automatic payments starts true, every other boolean starts false and every
 * string starts null.
 */
package com.garlaro.hce_wallet.state.stored.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public final class WalletSettings {

    private String mUserId;
    private String mLastGcmTokenHash;
    /**
     * Starts true, so a new instance, or one read from JSON that lacks the ap key, has automatic
     * payments turned on.
     */
    private boolean mAutomaticPayments = true;
    private String mDefaultCardId;
    private String mDeviceFingerprintAtRegistration;
    private String mOverridenUserIdForDeviceFingerprint;
    private boolean mDontAskForSettingAsDefaultPaymentApp;
    private boolean mDontAskForDisablingBatteryOptimizer;
    /**
     * Stored under lp; like the other booleans it starts false, so payments begin unlocked.
     */
    private boolean mPaymentsLocked;
    private boolean mWalletRegisteredByPhysicalCard;
    private boolean mHCEAddedToAlreadyRegisteredWallet;
    private boolean mPluginDeactivatedManually;
    private boolean mMigratedFromV1;
    private boolean mShouldCallUpdateWalletDataWhenActivatingHCECard;
    private boolean mLongPINInUse;

    /**
     * The stored name is the JsonProperty key, not the Java name, so a method can be renamed
     * without touching saved data, but changing a key breaks the match with data already saved
     * under the old key.
     */
    @JsonProperty("ui")
    public String getUserId() {
        return mUserId;
    }

    @JsonProperty("ui")
    public void setUserId(final String id) {
        mUserId = id;
    }

    @JsonProperty("gc")
    public String getLastGcmTokenHash() {
        return mLastGcmTokenHash;
    }

    @JsonProperty("gc")
    public void setLastGcmTokenHash(final String hash) {
        mLastGcmTokenHash = hash;
    }

    @JsonProperty("ap")
    public boolean isAutomaticPayments() {
        return mAutomaticPayments;
    }

    @JsonProperty("ap")
    public void setAutomaticPayments(final boolean automaticPayments) {
        mAutomaticPayments = automaticPayments;
    }

    /**
     * The accessors say HCE card id while the field is mDefaultCardId; both refer to the same
     * value under key dc.
     */
    @JsonProperty("dc")
    public String getDefaultHCECardId() {
        return mDefaultCardId;
    }

    @JsonProperty("dc")
    public void setDefaultHCECardId(final String cardId) {
        mDefaultCardId = cardId;
    }

    @JsonProperty("df")
    public String getDeviceFingerprintAtRegistration() {
        return mDeviceFingerprintAtRegistration;
    }

    @JsonProperty("df")
    public void setDeviceFingerprintAtRegistration(String mDeviceFingerprintAtRegistration) {
        // The parameter has the same name as the field, so this. is required; without it the
        // parameter would be assigned to itself and the field would stay unchanged.
        this.mDeviceFingerprintAtRegistration = mDeviceFingerprintAtRegistration;
    }

    @JsonProperty("da")
    public boolean isDontAskForSettingAsDefaultPaymentApp() {
        return mDontAskForSettingAsDefaultPaymentApp;
    }

    @JsonProperty("da")
    public void setDontAskForSettingAsDefaultPaymentApp(boolean mDontAskForSettingAsDefaultPaymentApp) {
        this.mDontAskForSettingAsDefaultPaymentApp = mDontAskForSettingAsDefaultPaymentApp;
    }

    @JsonProperty("db")
    public boolean isDontAskForDisablingBatteryOptimizer() {
        return mDontAskForDisablingBatteryOptimizer;
    }

    @JsonProperty("db")
    public void setDontAskForDisablingBatteryOptimizer(boolean mDontAskForDisablingBatteryOptimizer) {
        this.mDontAskForDisablingBatteryOptimizer = mDontAskForDisablingBatteryOptimizer;
    }

    @JsonProperty("lp")
    public boolean isPaymentsLocked() {
        return mPaymentsLocked;
    }

    @JsonProperty("lp")
    public void setPaymentsLocked(boolean mPaymentsLocked) {
        this.mPaymentsLocked = mPaymentsLocked;
    }

    @JsonProperty("wapc")
    public boolean isWalletRegisteredByPhysicalCard() {
        return mWalletRegisteredByPhysicalCard;
    }

    @JsonProperty("wapc")
    public void setWalletRegisteredByPhysicalCard(boolean mWalletRegisteredByPhysicalCard) {
        this.mWalletRegisteredByPhysicalCard = mWalletRegisteredByPhysicalCard;
    }

    @JsonProperty("hapc")
    public boolean isHCEAddedToAlreadyRegisteredWallet() {
        return mHCEAddedToAlreadyRegisteredWallet;
    }

    @JsonProperty("hapc")
    public void setHCEAddedToAlreadyRegisteredWallet(boolean mHCEAddedToAlreadyRegisteredWallet) {
        this.mHCEAddedToAlreadyRegisteredWallet = mHCEAddedToAlreadyRegisteredWallet;
    }

    @JsonProperty("pdma")
    public boolean isPluginDeactivatedManually() {
        return mPluginDeactivatedManually;
    }

    @JsonProperty("pdma")
    public void setPluginDeactivatedManually(boolean pluginDeactivatedManually) {
        mPluginDeactivatedManually = pluginDeactivatedManually;
    }

    /**
     * Kept apart from mUserId under its own key ovui; nothing in this class links the two values.
     */
    @JsonProperty("ovui")
    public String getOverridenUserIdForDeviceFingerprint() {
        return mOverridenUserIdForDeviceFingerprint;
    }

    @JsonProperty("ovui")
    public void setOverridenUserIdForDeviceFingerprint(String overridenUserIdForDeviceFingerprint) {
        mOverridenUserIdForDeviceFingerprint = overridenUserIdForDeviceFingerprint;
    }

    /**
     * Stored under key vone; false unless it is set or read as true.
     */
    @JsonProperty("vone")
    public boolean isMigratedFromV1() {
        return mMigratedFromV1;
    }

    @JsonProperty("vone")
    public void setMigratedFromV1(boolean mMigratedFromV1) {
        this.mMigratedFromV1 = mMigratedFromV1;
    }

    @JsonProperty("suwd")
    public boolean isShouldCallUpdateWalletDataWhenActivatingHCECard() {
        return mShouldCallUpdateWalletDataWhenActivatingHCECard;
    }

    @JsonProperty("suwd")
    public void setShouldCallUpdateWalletDataWhenActivatingHCECard(boolean shouldCallUpdateWalletDataWhenActivatingHCECard) {
        mShouldCallUpdateWalletDataWhenActivatingHCECard = shouldCallUpdateWalletDataWhenActivatingHCECard;
    }

    @JsonProperty("lpiu")
    public boolean isLongPINInUse() {
        return mLongPINInUse;
    }

    @JsonProperty("lpiu")
    public void setLongPINInUse(boolean longPINInUse) {
        mLongPINInUse = longPINInUse;
    }
}
