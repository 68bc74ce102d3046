/*
 * Holds a card's id and three tri-state flags, built by calling create() and then chaining
 * with-calls that change and return the same instance. The with-methods take primitive booleans,
 * so once a flag is set it can never go back to null. Readers must still handle null for flags
 * that were never set.
 */
package com.garlaro.hce_wallet.state.stored.model;

/**
 * Physical, terms and authorization flags of a card, together with its id.
 * <p>
 * Each flag stays {@code null} until it is set.
 * */
public class CardAuthState {

    private Boolean physical;
    private Boolean terms;
    private Boolean auth;
    private CardId cardId;

    private CardAuthState() {}

    public static CardAuthState create() {
        return new CardAuthState();
    }

    public CardAuthState withCardId(CardId cardId) {
        this.cardId = cardId;
        return this;
    }

    public CardAuthState withTerms(boolean terms) {
        this.terms = terms;
        return this;
    }

    public CardAuthState withAuth(boolean auth) {
        this.auth = auth;
        return this;
    }

    public CardAuthState withPhysical(boolean physical) {
        this.physical = physical;
        return this;
    }

    public Boolean getPhysical() {
        return physical;
    }

    public Boolean getTerms() {
        return terms;
    }

    public Boolean getAuth() {
        return auth;
    }

    public CardId getCardId() {
        return cardId;
    }

    @Override
    public String toString() {
        // A null id prints as an empty string rather than throwing, while null flags print as the
        // text null.
        return "phys: " + physical +
                ", terms: " + terms +
                ", auth: " + auth +
                ", id: " + (cardId != null ? cardId.getUnifiedId() : "");
    }
}
