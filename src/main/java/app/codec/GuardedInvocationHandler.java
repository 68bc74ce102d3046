package app.codec;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Set;

/**
 * Runs the guarded methods of a service proxy one at a time on the card store, and every call
 * through the service's logging handler.
 */
public class GuardedInvocationHandler implements InvocationHandler {
    private final InvocationHandler handler;
    private final Set<Method> guardedMethods;
    private final DataAccess storage;

    public GuardedInvocationHandler(InvocationHandler handler, Set<Method> guardedMethods, DataAccess storage) {
        this.handler = handler;
        this.guardedMethods = guardedMethods;
        this.storage = storage;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (!guardedMethods.contains(method)) {
            return handler.invoke(proxy, method, args);
        }
        synchronized (storage) {
            return handler.invoke(proxy, method, args);
        }
    }
}
