/*
 * Accepts PIN change and PIN reset requests as char arrays, and processes Bundles.
 */
package com.syradex.mobile.seitc.api;

import android.os.Bundle;

public interface NotificationManager {
    public void changePin(char[] arg1, char[] arg2);

    public void resetPin(char[] arg1);


    void process(Bundle arg1);
}
