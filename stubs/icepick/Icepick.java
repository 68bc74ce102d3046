// Stand-in for Icepick's icepick.Icepick (Icepick is not served by a registry here): finds the
// generated <class>$$Icepick injector of an object (or of its nearest superclass that has one)
// and runs its save/restore.
package icepick;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class Icepick {

	private static final Injector.Object<java.lang.Object> NO_OP = new Injector.Object<>();
	private static final Map<Class<?>, Injector.Object<?>> INJECTORS = new HashMap<>();

	private Icepick() {
	}

	public static <T> void saveInstanceState(T target, Bundle state) {
		if (state != null) {
			getInjector(target.getClass()).save(target, state);
		}
	}

	public static <T> void restoreInstanceState(T target, Bundle state) {
		if (state != null) {
			getInjector(target.getClass()).restore(target, state);
		}
	}

	@SuppressWarnings("unchecked")
	private static synchronized <T> Injector.Object<T> getInjector(Class<?> cls) {
		Injector.Object<?> injector = INJECTORS.get(cls);
		if (injector == null) {
			String name = cls.getName();
			if (name.startsWith("android.") || name.startsWith("java.") || cls.getSuperclass() == null) {
				injector = NO_OP;
			} else {
				try {
					injector = (Injector.Object<?>) Class.forName(name + "$$Icepick", true, cls.getClassLoader()).newInstance();
				} catch (ClassNotFoundException e) {
					injector = getInjector(cls.getSuperclass());
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException("Unable to create Icepick injector for " + name, e);
				}
			}
			INJECTORS.put(cls, injector);
		}
		return (Injector.Object<T>) injector;
	}
}
