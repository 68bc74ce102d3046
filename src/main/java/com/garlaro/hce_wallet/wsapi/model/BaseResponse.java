/*
 * Holds the raw result code and derives the shared checks from it, while each subclass supplies
 * its own request identifier.
 */
package com.garlaro.hce_wallet.wsapi.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

public abstract class BaseResponse {
    private String mResult;

    public String getResult() {
        return mResult;
    }

    public void setResult(String result) {
        this.mResult = result;
    }

    @JsonIgnore
    public boolean isSuccess() {
        // Exact match on "00"; a null result or "0" gives false.
        return "00".equals(getResult());
    }

    @JsonIgnore
    public boolean isSessionExpiredErrorResponse() {
        return "11".equals(getResult());
    }

    public abstract String getRequestId();
}
