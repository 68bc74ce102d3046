/*
 * Login request carrying an app version, a sequence number and an app type string.
 */
package com.garlaro.hce_wallet.wsapi.model;

public class LoginRequestBody {

    /**
     * Both ints default to 0 when their setters are never called.
     */
    private int mAppVersion;
    private int mSequenceNumber;
    /**
     * Defaults to "ANDROID", so it holds that value unless setAppType replaces it, including with
     * null.
     */
    private String mAppType = "ANDROID";

    public int getAppVersion() {
        return mAppVersion;
    }

    public void setAppVersion(int appVersion) {
        mAppVersion = appVersion;
    }

    public int getSequenceNumber() {
        return mSequenceNumber;
    }

    public void setSequenceNumber(int sequenceNumber) {
        mSequenceNumber = sequenceNumber;
    }

    public String getAppType() {
        return mAppType;
    }

    public void setAppType(String appType) {
        mAppType = appType;
    }
}
