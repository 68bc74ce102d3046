package app.codec;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's shared preferences, opened with the context of {@link ServiceConfig}.
 */
public class PrefsStore {
    private static SharedPreferences prefs() {
        Context context = ServiceConfig.getInstance().getContext();
        return context.getSharedPreferences(PrefsStore.class.getName(), Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor edit() {
        return prefs().edit();
    }

    public static String getStringOrNull(String key) {
        return prefs().getString(key, null);
    }

    public static void putString(String key, String value) {
        edit().putString(key, value).commit();
    }

    public static void putInt(String key, int value) {
        edit().putInt(key, value).commit();
    }

    public static int readInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }
}
