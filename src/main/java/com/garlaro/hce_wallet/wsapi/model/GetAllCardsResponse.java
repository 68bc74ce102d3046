/*
 * Card reply holding one card's token id, vCardId, token status and expiry, card type and scheme
 * as strings, next to the inherited token and result code; it holds one set of fields, not a
 * collection.
 */
package com.garlaro.hce_wallet.wsapi.model;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;

public class GetAllCardsResponse extends BaseTokenResponse {

    private String mTokenId;
    private String mVCardId;
    private String mTokenStatus;
    private String mTokenExpireDate;
    private String mCardType;
    private String mSchemaId;

    public String getTokenId() {
        return mTokenId;
    }

    public void setTokenId(String tokenId) {
        this.mTokenId = tokenId;
    }

    /**
     * Pins the JSON name to "vCardId"; Jackson's default naming would lowercase both leading
     * capitals of getVCardId and produce "vcardId", which would not match.
     */
    @JsonGetter("vCardId")
    public String getVCardId() {
        return mVCardId;
    }

    /**
     * Setter is pinned to the same name so reading and writing use one key.
     */
    @JsonSetter("vCardId")
    public void setVCardId(String vCardId) {
        this.mVCardId = vCardId;
    }

    public String getTokenStatus() {
        return mTokenStatus;
    }

    public void setTokenStatus(String tokenStatus) {
        this.mTokenStatus = tokenStatus;
    }

    public String getTokenExpireDate() {
        return mTokenExpireDate;
    }

    public void setTokenExpireDate(String tokenExpireDate) {
        this.mTokenExpireDate = tokenExpireDate;
    }

    public String getCardType() {
        return mCardType;
    }

    public void setCardType(String cardType) {
        this.mCardType = cardType;
    }

    public String getSchemaId() {
        return mSchemaId;
    }

    public void setSchemaId(String schemaId) {
        this.mSchemaId = schemaId;
    }

    @Override
    public String getRequestId() {
        return "GAC";
    }
}
