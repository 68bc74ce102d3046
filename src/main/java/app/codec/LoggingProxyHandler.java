/*
 * Abstract invocation handler that wraps one target and forwards reflective calls to it, timing
 * each call. Subclasses supply invoke; invokeTarget does the forwarding.
 */
package app.codec;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class LoggingProxyHandler  implements InvocationHandler {
	private static final String tag = "";
	public final Object target;
	public final InvocationHandler handler;

	public LoggingProxyHandler(Object target) {
		this.target = target;
		// The route is fixed at construction. A target that is itself an InvocationHandler is
		// called as a handler and receives the proxy; any other target has the method invoked on
		// it directly.
		handler = (target instanceof InvocationHandler) ? (InvocationHandler) target : null;
	}

	/** Forwards the call to the wrapped handler if there is one, else to the target, and times it. */
	public Object invokeTarget(Object proxy, Method method, Object[] args) throws Throwable {
		final long startTime = System.currentTimeMillis();
		Object target = null;
		try {
			if (handler != null) {
				target = this.handler;
				return this.handler.invoke(proxy, method, args);
			} else {
				target = this.target;
				return method.invoke(target, args);
			}
		} catch (InvocationTargetException e) {
			// Rethrows the exception the target method raised rather than the reflection wrapper.
			throw e.getTargetException();
		} finally {
			String logTag = tag;
			Object[] logArgs = {System.currentTimeMillis() - startTime, method, target};
		}
	}
}
