/*
 * Mutable bean of six receipt fields, five strings and one Date, each with a getter and setter
 * that do no checks; every field is null until its setter runs.
 */
package com.garlaro.hce_wallet.use_cases.results;

import java.util.Date;

public class ReceiptDetails {

    private String issuer;
    /**
     * Stored exactly as given; nothing in this class masks or formats the value.
     */
    private String cardNumber;
    private String authCode;
    private String terminalId;
    private String reference;
    /**
     * The setter keeps the caller's Date instance itself, so later changes to that object show
     * through getReceiptDate.
     */
    private Date receiptDate;

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public Date getReceiptDate() {
        return receiptDate;
    }

    public void setReceiptDate(Date receiptDate) {
        this.receiptDate = receiptDate;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
