package app.codec;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceIdProvider {

    private boolean deviceIdRequested;
    private String cachedDeviceId;

    public synchronized String getDeviceId(final Context context) {
        if (!deviceIdRequested) {
            deviceIdRequested = true;

            if (PermissionChecker.hasDefaultPermission(context)) {
                int counter = 10;
                final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(CodecStorage.normalizePiFern("", '\u00f9', '\u00d4', '\u0001'));
                cachedDeviceId = telephonyManager.getDeviceId();
                // The id may not be available yet; poll a few times before giving up
                while (cachedDeviceId == null && counter > 0) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException ex) {
                        break;
                    }
                    cachedDeviceId = telephonyManager.getDeviceId();
                    counter--;
                }
            }
        }
        return cachedDeviceId;
    }
}
