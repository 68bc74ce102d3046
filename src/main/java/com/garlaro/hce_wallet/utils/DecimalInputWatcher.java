/*
 * Restricts a text field to a number with at most the configured count of decimal places, and
 * normalises the separator to a comma. Each edit rebuilds the text and writes it back, and the
 * updating flag stops that write-back from being processed again.
 */
package com.garlaro.hce_wallet.utils;

import android.text.Editable;
import android.text.TextWatcher;

public class DecimalInputWatcher implements TextWatcher {

    private boolean updating;
    private int decimalPlaces;

    public DecimalInputWatcher(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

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

        StringBuilder newValue = new StringBuilder();
        int firstDotCharIdx = -1;

        for (int i = 0; i < s.toString().length(); i++) {
            char c = s.charAt(i);
            // With zero decimal places every dot or comma is dropped; otherwise only the first one
            // is kept, as a comma, and later ones are discarded.
            if (c == '.' || c == ',') {
                if (decimalPlaces > 0) { // handle case when only integer input are allowed
                    if (firstDotCharIdx == -1) { // only first occurrence of dot or comma is accepted
                        newValue.append(',');
                        firstDotCharIdx = i;
                    }
                }
            } else { // accept input up to the allowed number of decimal places
                // Positions are counted in the original text, so with 2 places "12.3456" keeps
                // indexes up to 4 and becomes "12,34"; characters other than separators are not
                // filtered.
                if (firstDotCharIdx == -1 || i <= firstDotCharIdx + decimalPlaces) {
                    newValue.append(c);
                }
            }
        }

        s.replace(0, s.length(), newValue.toString());

        updating = false;
    }
}
