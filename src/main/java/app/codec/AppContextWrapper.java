/*
 * Wraps a base Context; initCore hands its application context to KeyTable.initKeyTable for
 * initialization.
 */
package app.codec;

import android.content.Context;
import android.content.ContextWrapper;

public class AppContextWrapper extends ContextWrapper {
    public AppContextWrapper(Context base) {
        super(base);
    }

    public void initCore() {
        Context context = getApplicationContext().getApplicationContext();
        KeyTable.initKeyTable(context);
    }
}
