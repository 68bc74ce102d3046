package com.garlaro.hce_wallet.state.stored.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Root object of the card list file: the cards in display order under the short JSON key "c".
 */
public class CardsContainer {
    private List<Card> cards;

    @JsonProperty("c")
    public List<Card> getCards() {
        return cards;
    }

    @JsonProperty("c")
    public void setCards(List<Card> cards) {
        this.cards = cards;
    }
}
