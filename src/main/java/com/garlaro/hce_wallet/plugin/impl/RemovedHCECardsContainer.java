/*
 * Holds a list of card id strings that Jackson reads and writes under the single JSON key "c".
 */
package com.garlaro.hce_wallet.plugin.impl;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class RemovedHCECardsContainer {
    private List<String> vCardIds;

    @JsonProperty("c")
    public List<String> getvCardIds() {
        return vCardIds;
    }

    @JsonProperty("c")
    public void setvCardIds(List<String> vCardIds) {
        this.vCardIds = vCardIds;
    }
}
