/*
 * Card-status reply holding a list of per-token entries, each with token id, token status, and
 * token and card expiry dates as strings. The list is set whole through setStatusList and returned
 * as the same object.
 */
package com.garlaro.hce_wallet.wsapi.model;

import java.util.List;

public class GetCardStatusResponse extends BaseTokenResponse {

    /**
     * Null until setStatusList runs; a caller iterating it must handle null as well as an empty
     * list.
     */
    private List<CardStatusCard> mStatusList;

    public List<CardStatusCard> getStatusList() {
        return mStatusList;
    }

    public void setStatusList(List<CardStatusCard> statusList) {
        this.mStatusList = statusList;
    }

    @Override
    public String getRequestId() {
        return "GCS";
    }

    /**
     * Static so a deserializer can create entries without an enclosing response instance.
     */
    public static class CardStatusCard {
        private String mTokenId;
        private String mTokenStatus;
        private String mTokenExpirationDate;
        private String mCardExpirationDate;

        public String getTokenId() {
            return mTokenId;
        }

        public void setTokenId(String tokenId) {
            this.mTokenId = tokenId;
        }

        public String getTokenStatus() {
            return mTokenStatus;
        }

        public void setTokenStatus(String tokenStatus) {
            this.mTokenStatus = tokenStatus;
        }

        public String getTokenExpirationDate() {
            return mTokenExpirationDate;
        }

        public void setTokenExpirationDate(String tokenExpirationDate) {
            this.mTokenExpirationDate = tokenExpirationDate;
        }

        public String getCardExpirationDate() {
            return mCardExpirationDate;
        }

        public void setCardExpirationDate(String cardExpirationDate) {
            this.mCardExpirationDate = cardExpirationDate;
        }
    }
}
