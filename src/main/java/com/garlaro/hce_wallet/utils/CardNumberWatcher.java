/*
 * Reformats card-number input as the user types: after each edit it keeps at most 19 digits and
 * puts a space before every group of four, then rewrites the whole field. The updating flag stops
 * re-entry, because replacing the Editable fires afterTextChanged again.
 */
package com.garlaro.hce_wallet.utils;

import android.text.Editable;
import android.text.TextWatcher;

public class CardNumberWatcher implements TextWatcher {

    private boolean updating;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // nothing
    }

    @Override
    public void afterTextChanged(Editable s) {

        if (updating) {
            return;
        }

        updating = true;

        StringBuilder onlyDigits = new StringBuilder();

        // Non-digits, including spaces inserted on earlier passes, are dropped, so the layout is
        // rebuilt from scratch each time; any digit past the 19th is cut off.
        for (int i = 0; i < s.length() && onlyDigits.length() < 19; i++) {
            if (Character.isDigit(s.charAt(i))) {
                onlyDigits.append(s.charAt(i));
            }
        }

        // 19 digits have at most four group boundaries (4, 8, 12, 16), so four slots are enough.
        int[] spacesIndexes = new int[4];
        int count = 0;

        for (int i = 0; i < onlyDigits.length(); i++) {
            if (i % 4 == 0 && i > 0) {
                spacesIndexes[count++] = i;
            }
        }

        for (int i = 0; i < count; i++) {
            // Each space already inserted shifts later positions by one, hence the +i; e.g. nine
            // digits get spaces at 4 and 8+1, giving "1234 5678 9".
            onlyDigits.replace(spacesIndexes[i] + i, spacesIndexes[i] + i, " ");
        }

        s.replace(0, s.length(), onlyDigits);
        updating = false;
    }
}
