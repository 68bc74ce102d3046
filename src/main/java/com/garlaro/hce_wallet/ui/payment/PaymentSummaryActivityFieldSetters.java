/*
 * Static setters that fill a PaymentSummaryActivity's card store, session manager, and date and
 * time formatters from outside the class, each writing its argument straight into one
 * package-visible field.
 */
package com.garlaro.hce_wallet.ui.payment;

import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.CardStore;

import java.text.SimpleDateFormat;

public final class PaymentSummaryActivityFieldSetters {

    public static void setRecord(PaymentSummaryActivity target, CardStore value) {
        target.cardStore = value;
    }

    public static void setWalletState(PaymentSummaryActivity target, SessionManager value) {
        // The SessionManager goes into the field named appState.
        target.appState = value;
    }

    public static void setDateFormat(PaymentSummaryActivity target, SimpleDateFormat value) {
        target.dateFormat = value;
    }

    public static void setTimeFormat(PaymentSummaryActivity target, SimpleDateFormat value) {
        target.timeFormat = value;
    }
}
