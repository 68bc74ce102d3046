/*
 * Configuration reply with a cache period and a card visibility period, both as text.
 */
package com.garlaro.hce_wallet.wsapi.model;

public class GetConfigurationResponse extends BaseTokenResponse {
    /**
     * Units and format are not fixed here; callers parse these strings, and null passes through
     * unchanged.
     */
    private String mCachePeriod;
    private String mCardVisibilityPeriod;
    public String getCachePeriod() {
        return mCachePeriod;
    }

    public void setCachePeriod(String cachePeriod) {
        this.mCachePeriod = cachePeriod;
    }

    public String getCardVisibilityPeriod() {
        return mCardVisibilityPeriod;
    }

    public void setCardVisibilityPeriod(String cardVisibilityPeriod) {
        this.mCardVisibilityPeriod = cardVisibilityPeriod;
    }


    @Override
    public String getRequestId() {
        return "GCR";
    }
}
