/*
 * Dispatches injection to a component by reflection. The constructor scans the component class
 * once, sharing the result with other injectors of the same class through a static cache. inject
 * looks up the target's runtime class and then each superclass until a matching method is found,
 * and invokes it on the component instance. Interfaces of the target are not searched, and
 * failures to find or invoke a method surface as RuntimeException.
 */
package com.garlaro.mvp;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 *  Injects an object by calling the component's single-argument method
 *  that accepts the object's class or one of its superclasses.
 */
public final class ReflectiveInjector<T> implements Injector {
	
	/**
	 * Keyed by component class and shared by all instances; entries are never removed, so each
	 * component class is scanned at most once per process.
	 */
	private static final ConcurrentHashMap<Class<?>, HashMap<Class<?>, Method>> methodCache = new ConcurrentHashMap<Class<?>, HashMap<Class<?>, Method>>();
	private final Class<T> componentClass;
	private final T component;
	private final HashMap<Class<?>, Method> injectMethods;

	public ReflectiveInjector(Class<T> componentClass, T component) {
		this.componentClass = componentClass;
		this.component = component;
		injectMethods = scanInjectMethods(componentClass);
	}

	@Override
	public void inject(Object objectToInject) {

		// Example: for class B extends A and a component method taking A, the lookup for B misses
		// and the loop moves to A and finds it; if nothing matches up to Object, targetClass
		// becomes null and the loop stops.
		Class<?> targetClass = objectToInject.getClass();
		Method method = injectMethods.get(targetClass);
		while (method == null && targetClass != null){
			targetClass = targetClass.getSuperclass();
			method = injectMethods.get(targetClass);
		}

		if (method == null) {
			throw new RuntimeException(String.format("No %s injecting method exists in %s component", objectToInject.getClass(), componentClass));
		}

		try {
			// Wrapped exceptions include InvocationTargetException when the component method
			// itself throws.
			method.invoke(component, objectToInject);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	private static HashMap<Class<?>, Method> scanInjectMethods(Class componentClass) {
		HashMap<Class<?>, Method> methods = methodCache.get(componentClass);
		if (methods == null) {
			synchronized (methodCache) {
				// Checked again under the lock so two threads that both missed the cache don't
				// both scan and overwrite each other's entry.
				methods = methodCache.get(componentClass);
				if (methods == null) {
					methods = new HashMap<Class<?>, Method>();
					for (Method method : componentClass.getMethods()) {
						Class<?>[] parameters = method.getParameterTypes();
						if (parameters.length == 1) {
							// Any public one-argument method counts, inherited ones included; if
							// two take the same parameter type, the later one in getMethods order
							// replaces the earlier.
							methods.put(parameters[0], method);
						}
					}
					methodCache.put(componentClass, methods);
				}
			}
		}
		return methods;
	}
}
