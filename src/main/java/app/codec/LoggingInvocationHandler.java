/*
 * Proxy handler that forwards each call to its target through invokeTarget. Methods listed in
 * timedMethods run between commitSession and releaseSession on the shared guard, while all other
 * methods run directly. Every call, on any path, then computes its elapsed time in the finally
 * block.
 */
package app.codec;

import java.lang.reflect.Method;
import java.util.Set;

public class LoggingInvocationHandler extends LoggingProxyHandler {
    private static final String TAG = "";
    private final ConcurrencyGuard handler2;
    private final Set<Method> timedMethods;

    public LoggingInvocationHandler(Object object, Set<Method> timedMethods, ConcurrencyGuard handler) {
        super(object);
        Checks.checkNotNull(object);
        Checks.checkNotNull(timedMethods);
        Checks.checkNotNull(handler);
        this.handler2 = handler;
        this.timedMethods = timedMethods;
    }

    @Override
    public Object invoke(Object object, Method method, Object[] args) throws Throwable {
        long start = System.currentTimeMillis();
        // Stays null if the set lookup throws, so the finally block can tell that the method was
        // never classified.
        Boolean locked = null;
        try {
            locked = this.timedMethods.contains(method);
            // Untimed methods skip the guard entirely.
            if (!locked) {
                return invokeTarget(object, method, args);
            }
            this.handler2.commitSession();
            try {
                Object result = invokeTarget(object, method, args);
                this.handler2.releaseSession();
                return result;
            } catch (Throwable th) {
                // The session is released before rethrowing, so a failing target does not leave
                // the guard committed.
                this.handler2.releaseSession();
                throw th;
            }
        } finally {
            // Runs after early returns and exceptions as well, measuring the full call in
            // milliseconds.
            long duration = System.currentTimeMillis() - start;
            String tag = TAG;
            Object[] logArgs = {Long.valueOf(duration), method, locked};
        }
    }
}
