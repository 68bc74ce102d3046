/*
 * Chooses a user id from the plugin when it reports support, then from stored settings, then a
 * fixed fallback string, taking the first non-empty value.
 */
package com.garlaro.hce_wallet.state;

import android.text.TextUtils;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;

public class UserIdProvider {
    SeitcPlugin plugin;
    WalletSettingsStore storedSettings;

    public String getUserId3() {
        String id = null;
        if (plugin.isHceSupported())
            id = plugin.getUserId();

        if (TextUtils.isEmpty(id)) id = storedSettings.getSettings().getUserId();
        if (TextUtils.isEmpty(id)) id = "00000000";

        return id;
    }
}
