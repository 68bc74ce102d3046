/*
 * Mutable holder that groups the TransactionsFilters in use with a TransactionsHistory and a
 * separate list of SingleTransaction entries, each set independently.
 */
package com.garlaro.hce_wallet.use_cases.results;

import com.garlaro.hce_wallet.ui.card.transactions.TransactionsFilters;

import java.util.List;

public class TransactionsState {

    private TransactionsFilters filters;

    public TransactionsFilters getFilters() {
        return filters;
    }

    public void setFilters(TransactionsFilters filters) {
        this.filters = filters;
    }

    public void setHistory(TransactionsHistory history) {
        this.history = history;
    }

    private TransactionsHistory history;
    /**
     * Separate from the list inside history, so setting one does not change the other.
     */
    private List<SingleTransaction> transactions;

    public List<SingleTransaction> getTransactions() {
        return transactions;
    }

    public void setTransactions(List<SingleTransaction> transactions) {
        this.transactions = transactions;
    }
}
