// Stand-in for Icepick's icepick.State (Icepick is not served by a registry here).
package icepick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field saved and restored by the class's generated $$Icepick injector. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface State {
	/** Bundler for a type a Bundle cannot hold itself. */
	Class<? extends Bundler> value() default Bundler.class;
}
