package app.codec;

public class SessionManager implements ConcurrencyGuard {
    private static final String TAG = "";
    private static final ThreadLocal<SharedSecret> current = new ThreadLocal<>();
    private final ServiceLocator2 locator;

    public SessionManager(ServiceLocator2 ServiceLocator2) {
        this.locator = ServiceLocator2;
    }

    private SharedSecret requireSession() {
        SharedSecret sharedSecret = current.get();
        if (sharedSecret != null) {
            return sharedSecret;
        }
        String tag = TAG;
        throw new IllegalStateException();
    }

    public SharedSecret openSession() {
        SharedSecret sharedSecret = new SharedSecret(this.locator.getPersonalizer());
        current.set(sharedSecret);
        String tag = TAG;
        Object[] args = {sharedSecret};
        return sharedSecret;
    }

    @Override
    public SealedKey getDatabase() {
        return requireSession().getCache();
    }

    @Override
    public void ensureSession() {
        requireSession();
    }

    public void closeSession(SharedSecret sharedSecret) {
        String tag = TAG;
        Object[] args = {sharedSecret};
        sharedSecret.wipe();
        current.remove();
    }

    @Override
    public void releaseSession() {
        String tag = TAG;
        SharedSecret sharedSecret = current.get();
        if (sharedSecret.release() == 0) {
            closeSession(sharedSecret);
        }
    }

    @Override
    public void commitSession() {
        String tag = TAG;
        SharedSecret sharedSecret = current.get();
        if (sharedSecret == null) {
            sharedSecret = openSession();
        }
        sharedSecret.retain();
    }
}
