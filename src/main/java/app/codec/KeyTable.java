package app.codec;

import android.content.Context;

/**
 * The table the SDK keeps its keys in: the preferences of {@link PrefsStore}, opened with the
 * context of {@link ServiceConfig}.
 */
public final class KeyTable {

    private KeyTable() {
    }

    /** Opens the key table with the application context {@code context}. */
    public static void initKeyTable(Context context) {
        ServiceConfig.getInstance().setContext(context);
    }
}
