package com.garlaro.hce_wallet.utils;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InputWatchersTest {

    @Test
    public void cardNumberIsGroupedByFourAndCutAtNineteenDigits() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.addTextChangedListener(new CardNumberWatcher());
        field.setText("4111-1111x1111 11112222");
        assertEquals("4111 1111 1111 1111 222", field.getText().toString());
    }
}
