package app.codec;

import android.content.Context;

/** Removes everything the SDK stored on the device: its preferences and its database. */
public class DataCleaner {
    public static void clearAll() {
        PrefsStore.edit().clear().commit();
        Context context = ServiceConfig.getInstance().getContext();
        context.deleteDatabase(TransactionManager.class.getSimpleName());
    }
}
