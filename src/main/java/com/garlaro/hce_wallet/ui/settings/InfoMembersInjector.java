/*
 * Injects a SimpleDateFormat into InfoActivity by assigning it directly to the activity's
 * dateFormat field.
 */
package com.garlaro.hce_wallet.ui.settings;

import java.text.SimpleDateFormat;

public final class InfoMembersInjector  {
    public static void injectDateFormat(InfoActivity instance,
            SimpleDateFormat dateFormat) {
        instance.dateFormat = dateFormat;
    }
}
