/*
 * Plain mutable holder of device-identity fields for a pre-registration request: callers fill it
 * through setters and read it back through getters, with no validation or derived values. String
 * fields start null and stay null until set, mWaVersion starts at 0 and mRootedflag at false. So
 * an unset body cannot be told apart from one explicitly set to those primitive defaults.
 */
package com.garlaro.hce_wallet.wsapi.model;

public class PreRegisterWalletRequestBody
{
    /**
     * Each String field below is stored and returned exactly as given, including null or empty
     * values; no format check is made.
     */
    private String  mImei;

    private String  mMsisdn;

    private String  mAndroidId;

    private String  mHardwareSerial;

    private String  mModel;

    private String  mManufacturer;

    private String  mOperatingSystemVersion;

    private String  mRadioVersion;

    private String  mKernelVersion;

    private String  mCaVersion;

    /**
     * Kept as an int while mCaVersion is a String; when never set it reads as 0.
     */
    private int     mWaVersion;

    /**
     * A primitive boolean, so it is never null; its accessors isRootedflag and setRootedflag keep
     * the lowercase f of the field name.
     */
    private boolean mRootedflag;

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
}
