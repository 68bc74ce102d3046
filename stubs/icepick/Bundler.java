// Stand-in for Icepick's icepick.Bundler (Icepick is not served by a registry here).
package icepick;

import android.os.Bundle;

/** Puts a value of a type a Bundle cannot hold itself into a Bundle and reads it back. */
public interface Bundler<T> {
	void put(String key, T value, Bundle bundle);

	T get(String key, Bundle bundle);
}
