/*
 * Static setters that fill a CardDetailsTabFragment's package-visible dependencies from outside: a
 * WalletSettingsStore, a CardStore and two SimpleDateFormat instances, each written to a field
 * whose name differs from the setter's.
 */
package com.garlaro.hce_wallet.ui.card.details;

import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;

import java.text.SimpleDateFormat;

public final class CardDetailsTabFragmentInjector {

    public static void setRepository(CardDetailsTabFragment instance, WalletSettingsStore repository) {
        instance.storedState = repository;
    }

    public static void setCardStore(CardDetailsTabFragment instance, CardStore cardStore) {
        instance.stateManager = cardStore;
    }

    public static void setDateFormat(CardDetailsTabFragment instance, SimpleDateFormat dateFormat) {
        instance.replenishDateFormat = dateFormat;
    }

    /**
     * The format passed as timeFormat is stored in dueDateFormat, and setDateFormat's format goes
     * to replenishDateFormat.
     */
    public static void setTimeFormat(CardDetailsTabFragment instance, SimpleDateFormat timeFormat) {
        instance.dueDateFormat = timeFormat;
    }
}
