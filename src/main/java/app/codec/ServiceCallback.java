package app.codec;

import android.os.Handler;
import android.os.Looper;

/**
 * Host of the payment service's tasks: holds the service locator they are built from and
 * posts their callbacks to the app on the main thread.
 */
public class ServiceCallback {
    private final ServiceLocator2 locator;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ServiceCallback(ServiceLocator2 locator) {
        this.locator = locator;
    }

    public ServiceLocator2 getLocator() {
        return locator;
    }

    /** Runs {@code callback} on the main thread. */
    public void post(Runnable callback) {
        handler.post(callback);
    }
}
