/*
 * Builds a device fingerprint by hashing one joined string of the tenant id (optional), build
 * flavor, Android id, a user id, a device identifier and the serial number. The user id comes from
 * a stored override when one is set, and otherwise from UserIdProvider. getFingerprint and
 * toString both include the tenant id.
 */
package com.garlaro.hce_wallet.state;

import android.content.Context;
import android.text.TextUtils;

import com.garlaro.hce_wallet.di.WalletConfig;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.utils.CryptoUtils;
import com.garlaro.hce_wallet.utils.DeviceUtils;
import com.garlaro.hce_wallet.utils.Logger;

public class DeviceFingerprint {
    /**
     * Fixed to true, so the tenant id is dropped only when a caller passes false.
     */
    private static final boolean USE_TENANT_ID = true;

    Context context;
    WalletConfig settings;
    CryptoUtils hashUtil;
    UserIdProvider userIdProvider;
    WalletSettingsStore storedSettings;

    public String buildFingerprint(boolean withFlavorAndTenant) {
        // Parts are joined with no separator; when the argument is false only the tenant part
        // becomes empty, and the flavor is still hashed.
        String result = hashUtil.hashString((withFlavorAndTenant && USE_TENANT_ID ? settings.getTenantId() : "") +
                                 settings.getFlavor() +
                                 DeviceUtils.getAndroidId(context) +
                                 resolveUserId() +
                                 DeviceUtils.getDeviceIdentifier(context) +
                                 DeviceUtils.getSerialNumber());

        return result;
    }

    public String getFingerprint() { return buildFingerprint(USE_TENANT_ID); }

    @Override public String toString() { return buildFingerprint(USE_TENANT_ID); }

    private String resolveUserId() {
        // A non-empty stored override takes precedence and is logged; otherwise the provider's
        // fallback chain decides.
        String userId = storedSettings.getSettings().getOverridenUserIdForDeviceFingerprint();
        if (!TextUtils.isEmpty(userId)) {
            Logger.logMessage("ovr uid: "+userId);
            return userId;
        }

        return userIdProvider.getUserId3();
    }
}
