/*
 * Request body pairing a correlation id with an approval date, both plain Strings set and read
 * unchanged; the date format is not checked here.
 */
package com.garlaro.hce_wallet.wsapi.model;

public class RegisterTCApprovalRequestBody
{
    private String mCorrelationId;
    private String mApprovalDate;

    public String getCorrelationId() {
        return mCorrelationId;
    }

    public void setCorrelationId(String correlationId) {
        this.mCorrelationId = correlationId;
    }

    public String getApprovalDate() {
        return mApprovalDate;
    }

    public void setApprovalDate(String approvalDate) {
        this.mApprovalDate = approvalDate;
    }
}
