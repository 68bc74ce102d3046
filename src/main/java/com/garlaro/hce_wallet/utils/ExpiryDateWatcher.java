/*
 * Formats an expiry-date field as MM/YY while typing: it keeps up to four digits, puts a slash
 * after the month, and adds the slash and a leading zero automatically. previousText remembers the
 * last output, so a slash the user just deleted is not added straight back. The updating flag
 * stops the write-back from re-entering.
 */
package com.garlaro.hce_wallet.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class ExpiryDateWatcher implements TextWatcher {

    private boolean updating;
    public EditText editText;
    private String previousText;

    public ExpiryDateWatcher(EditText editText) {
        this.editText = editText;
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

        StringBuilder onlyDigits = new StringBuilder();

        for (int i = 0; i < s.length() && onlyDigits.length() < 4; i++) {
            if (Character.isDigit(s.charAt(i))) {
                onlyDigits.append(s.charAt(i));
            }
        }

        String newValue = "";

        for (int i = 0; i < onlyDigits.length(); i++) {
            if (i == 2) {
                newValue += "/";
            }
            newValue += onlyDigits.charAt(i);
        }

        // append slash automatically
        if (newValue.length() == 2 && !newValue.endsWith("/") && previousText != null && !previousText.endsWith("/")) {
            newValue += "/";
        }

        // prepend 0 automatically
        if (newValue.length() == 1 && newValue.charAt(0) > '1') {
            newValue = "0" + newValue + "/";
        }

        // a month above 12 becomes 01 and its second digit starts the year
        if (newValue.length() == 3 && newValue.endsWith("/") && newValue.startsWith("1") && newValue.charAt(1) > '2') {
            newValue = "01/" + newValue.charAt(1);
        }

        s.replace(0, s.length(), newValue);
        // Stored after the write-back so the next edit can tell whether the user just removed the
        // slash.
        previousText = s.toString();
        updating = false;
    }
}
