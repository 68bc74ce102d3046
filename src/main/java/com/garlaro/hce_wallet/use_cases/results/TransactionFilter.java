/*
 * Mutable set of filter criteria over transactions: merchant, currency, a from/to date range, a
 * status string and an enabled flag, each with a plain getter and setter.
 */
package com.garlaro.hce_wallet.use_cases.results;

import java.util.Date;

public class TransactionFilter {

    private String merchant;
    private String currency;
    /**
     * The setters accept any dates, so fromDate may be null or later than toDate.
     */
    private Date fromDate;
    private Date toDate;
    /**
     * A free-form string; the setter does not restrict it to the SingleTransaction status codes.
     */
    private String status;
    private boolean enabled;

    public String getMerchant() {
        return merchant;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
