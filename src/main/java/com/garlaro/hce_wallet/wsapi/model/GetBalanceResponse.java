/*
 * Balance reply with the balance and a date-time, both kept as unparsed strings, plus one
 * result-code check.
 */
package com.garlaro.hce_wallet.wsapi.model;

public class GetBalanceResponse extends BaseTokenResponse {

    private String mBalance;
    private String mDateTime;

    public String getBalance() {
        return mBalance;
    }

    public void setBalance(String balance) {
        this.mBalance = balance;
    }

    public String getDateTime() {
        return mDateTime;
    }

    public void setDateTime(String dateTime) {
        this.mDateTime = dateTime;
    }

    /**
     * True only for result "17", a code that isSuccess reports as failure.
     */
    public boolean isUpdateCardStatusRequiredErrorResponse() {
        return "17".equals(getResult());
    }

    @Override
    public String getRequestId() {
        return "GBL";
    }
}
