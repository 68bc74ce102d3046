/*
 * Digitization-status reply with a status letter and a token status, plus constants to compare the
 * status against.
 */
package com.garlaro.hce_wallet.wsapi.model;

public class GetDigitizationStatusResponse extends BaseTokenResponse {

    /**
     * Compare with equals, not ==; the class never checks the field against these, so any other
     * letter is kept as received.
     */
    public static final String STATUS_OPEN = "O";
    public static final String STATUS_COMPLETED = "S";
    public static final String STATUS_EXPIRED = "E";
    public static final String STATUS_CANCELLED = "C";

    private String mDigitizationStatus;
    private String mTokenStatus;

    public String getDigitizationStatus() {
        return mDigitizationStatus;
    }

    public void setDigitizationStatus(String digitizationStatus) {
        this.mDigitizationStatus = digitizationStatus;
    }

    public String getTokenStatus() {
        return mTokenStatus;
    }

    public void setTokenStatus(String tokenStatus) {
        this.mTokenStatus = tokenStatus;
    }

    @Override
    public String getRequestId() {
        return "GDS";
    }
}
