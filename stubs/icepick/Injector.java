// Stand-in for Icepick's icepick.Injector with its nested Helper and Object (Icepick is not served
// by a registry here). The generated $$Icepick classes extend Injector.Object.
package icepick;

import android.os.Bundle;

import java.util.Map;

public class Injector {

	/** Reads and writes the fields of one class under keys prefixed with its injector's name. */
	public static class Helper {
		private final String baseKey;
		private final Map<String, Bundler<?>> bundlers;

		public Helper(String baseKey, Map<String, Bundler<?>> bundlers) {
			this.baseKey = baseKey;
			this.bundlers = bundlers;
		}

		public int getInt(Bundle state, String key) {
			return state.getInt(baseKey + key);
		}

		public void putInt(Bundle state, String key, int value) {
			state.putInt(baseKey + key, value);
		}

		public String getString(Bundle state, String key) {
			return state.getString(baseKey + key);
		}

		public void putString(Bundle state, String key, String value) {
			state.putString(baseKey + key, value);
		}

		@SuppressWarnings("unchecked")
		public <T> T getWithBundler(Bundle state, String key) {
			return ((Bundler<T>) bundlers.get(key)).get(baseKey + key, state);
		}

		@SuppressWarnings("unchecked")
		public <T> void putWithBundler(Bundle state, String key, T value) {
			((Bundler<T>) bundlers.get(key)).put(baseKey + key, value, state);
		}
	}

	/** Saves and restores the @State fields of a plain object; this base has none. */
	public static class Object<T> extends Injector {
		public void restore(T target, Bundle state) {
		}

		public void save(T target, Bundle state) {
		}
	}
}
