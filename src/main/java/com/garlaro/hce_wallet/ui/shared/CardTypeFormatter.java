/*
 * Picks the display label for a card's type, preferring the mobile label for HCE cards and
 * otherwise going by the card-type code.
 */
package com.garlaro.hce_wallet.ui.shared;

import android.content.Context;

import com.garlaro.hce_wallet.state.stored.model.Card;

import pl.sgb.wallet.R;

public class CardTypeFormatter {
    public static String getCardTypeLabel(final Context context, final Card card) {
        String text;
        // The HCE check comes first, so an HCE card gets the mobile label whatever its type code.
        // "C" and "S" share the credit label, and any other code, including null, returns null,
        // which callers must handle.
        if (card.isHCECard()) {
            text = context.getString(R.string.card_type_mobile);
        } else if ("C".equals(card.getCardType())) {
            text = context.getString(R.string.card_type_credit);
        } else if ("D".equals(card.getCardType())) {
            text = context.getString(R.string.card_type_debit);
        } else if ("S".equals(card.getCardType())) {
            text = context.getString(R.string.card_type_credit);
        } else if ("B".equals(card.getCardType())) {
            text = context.getString(R.string.card_type_charge);
        } else {
            text = null;
        }
        return text;
    }
}
