package com.garlaro.hce_wallet.utils;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears the error shown on a text field's wrapper as soon as the user edits the field.
 */
public class InputErrorWatcher implements TextWatcher {

    private final TextInputLayout wrapper;

    public InputErrorWatcher(TextInputLayout wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (wrapper.getError() != null) {
            wrapper.setError(null);
            wrapper.setErrorEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
