/*
 * Login reply combining six boolean flags, each false unless set, with five helpers that each test
 * the result code for one exact value: "02", "03", "14", "15" or "19". The helpers only read
 * getResult, so at most one of them is true for a given reply.
 */
package com.garlaro.hce_wallet.wsapi.model;

public class LoginResponse extends BaseTokenResponse {

    /**
     * Primitive booleans, so a flag that is never set reads as false, not null.
     */
    private boolean mDeviceUpdateDataRequired;
    private boolean mPinChangeRequired;
    private boolean mReactivationRequired;
    private boolean mMigrationRequired;
    private boolean mConfigurationUpdateRequired;
    private boolean mCardStatusUpdateRequired;

    public boolean isDeviceUpdateDataRequired() {
        return mDeviceUpdateDataRequired;
    }

    public void setDeviceUpdateDataRequired(boolean deviceUpdateDataRequired) {
        this.mDeviceUpdateDataRequired = deviceUpdateDataRequired;
    }

    public boolean isPinChangeRequired() {
        return mPinChangeRequired;
    }

    public void setPinChangeRequired(boolean pinChangeRequired) {
        this.mPinChangeRequired = pinChangeRequired;
    }

    public boolean isReactivationRequired() {
        return mReactivationRequired;
    }

    public void setReactivationRequired(boolean reactivationRequired) {
        this.mReactivationRequired = reactivationRequired;
    }

    public boolean isMigrationRequired() {
        return mMigrationRequired;
    }

    public void setMigrationRequired(boolean migrationRequired) {
        this.mMigrationRequired = migrationRequired;
    }

    public boolean isConfigurationUpdateRequired() {
        return mConfigurationUpdateRequired;
    }

    public void setConfigurationUpdateRequired(boolean configurationUpdateRequired) {
        this.mConfigurationUpdateRequired = configurationUpdateRequired;
    }

    public boolean isCardStatusUpdateRequired() {
        return mCardStatusUpdateRequired;
    }

    public void setCardStatusUpdateRequired(boolean cardStatusUpdateRequired) {
        this.mCardStatusUpdateRequired = cardStatusUpdateRequired;
    }

    /**
     * The same "02" code that DigitizeCardResponse tests under a card-error name; here it is
     * tested under the wrong-PIN name.
     */
    public boolean isWrongPinErrorResponse() {
        return "02".equals(getResult());
    }

    public boolean isAccountLockedErrorResponse() {
        return "03".equals(getResult());
    }

    /**
     * Result "14" makes this true while isSuccess stays false, since that needs "00"; a caller
     * checking only isSuccess would treat this case as a failure.
     */
    public boolean isUpgradeNeededSuccessResponse() {
        return "14".equals(getResult());
    }

    public boolean isApplicationNotSupportedErrorResponse() {
        return "15".equals(getResult());
    }

    public boolean isWalletDeletedErrorResponse() {
        return "19".equals(getResult());
    }

    @Override
    public String getRequestId() {
        return "LGI";
    }
}
