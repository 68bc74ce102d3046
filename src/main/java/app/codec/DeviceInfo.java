package app.codec;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Facts about this device and app. */
public class DeviceInfo {
    public static final DeviceIdProvider INSTANCE = new DeviceIdProvider();

    public static ProfileRecord3 collectDeviceInfo(Context context) {
        ProfileRecord3 profile = new ProfileRecord3();
        profile.setManufacturer(Build.MANUFACTURER);
        profile.setModel(Build.MODEL);
        profile.setOsVersion(Build.VERSION.RELEASE);
        return profile;
    }

    public static RecordBean getAppInfo(Context context) {
        RecordBean bean = new RecordBean();
        bean.setLabel(context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            bean.setCode(String.valueOf(info.versionCode));
            bean.setValue(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            throw Checks.propagate(e);
        }
        return bean;
    }

    /** SHA-256 of the device's Android id. */
    public static byte[] getCachedDeviceId(Context context) {
        return sha256(androidId(context));
    }

    /** SHA-256 of the Android id followed by the purpose, so each purpose gets its own bytes. */
    public static byte[] buildDeviceId(Context context, Tags tag) {
        return sha256(androidId(context) + tag.name());
    }

    private static String androidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(Charset.forName("UTF-8")));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
