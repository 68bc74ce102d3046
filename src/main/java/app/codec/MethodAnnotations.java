package app.codec;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

/**
 * Finds the methods of a service interface whose implementation carries an annotation.
 */
public final class MethodAnnotations {

    private MethodAnnotations() {
    }

    /**
     * @return the methods of {@code type} (as a proxy of it receives them) that {@code target}'s
     * class implements with {@code annotation}
     */
    public static Set<Method> getAnnotatedMethods(Object target, Class<?> type,
            Class<? extends Annotation> annotation) {
        Set<Method> methods = new HashSet<>();
        for (Method method : type.getMethods()) {
            try {
                if (target.getClass().getMethod(method.getName(), method.getParameterTypes())
                        .isAnnotationPresent(annotation)) {
                    methods.add(method);
                }
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return methods;
    }
}
