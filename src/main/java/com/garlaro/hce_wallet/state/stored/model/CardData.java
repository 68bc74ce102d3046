/*
 * Mutable bean that carries one card's id, two raw byte payloads and a set of string attributes,
 * each reached through a plain getter and setter with no validation. Every field starts as null.
 * The byte-array accessors keep and hand out the caller's array reference, so changing an array
 * after setting or reading it changes the data held here.
 */
package com.garlaro.hce_wallet.state.stored.model;

public class CardData {

    private CardId cardId;

    private byte[] cardFileData;

    private byte[] tmsData;

    /**
     * The string fields below are stored exactly as given; nothing here checks their format or
     * masking.
     */
    private String correlationId;
    private String cardType;
    private String schemaId;
    private String maskedCardNumber;
    private String tokenExpiration;
    private String maskedPhoneNumber;
    private String cOKNumber;
    private String tokenStatus;

    public CardId getCardId() {
        return cardId;
    }

    public void setCardId(CardId cardId) {
        this.cardId = cardId;
    }

    /**
     * Returns the stored array itself, not a copy, so writes into it change this object's data.
     */
    public byte[] getCardFileData() {
        return cardFileData;
    }

    /**
     * Keeps the passed reference; a caller that later changes its array changes this field too.
     */
    public void setCardFileData(byte[] cardFileData) {
        this.cardFileData = cardFileData;
    }

    public byte[] getTmsData() {
        return tmsData;
    }

    public void setTmsData(byte[] tmsData) {
        this.tmsData = tmsData;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getSchemaId() {
        return schemaId;
    }

    public void setSchemaId(String schemaId) {
        this.schemaId = schemaId;
    }

    public String getMaskedCardNumber() {
        return maskedCardNumber;
    }

    public void setMaskedCardNumber(String maskedCardNumber) {
        this.maskedCardNumber = maskedCardNumber;
    }

    public String getTokenExpiration() {
        return tokenExpiration;
    }

    public void setTokenExpiration(String tokenExpiration) {
        this.tokenExpiration = tokenExpiration;
    }

    public String getMaskedPhoneNumber() {
        return maskedPhoneNumber;
    }

    public void setMaskedPhoneNumber(String maskedPhoneNumber) {
        this.maskedPhoneNumber = maskedPhoneNumber;
    }

    public String getCOKNumber() {
        return cOKNumber;
    }

    public void setCOKNumber(String cOKNumber) {
        this.cOKNumber = cOKNumber;
    }

    public String getTokenStatus() {
        return tokenStatus;
    }

    public void setTokenStatus(String tokenStatus) {
        this.tokenStatus = tokenStatus;
    }
}
