package app.codec;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;
import android.provider.Settings;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.lookup.StringDecoder;

/**
 * Detector of state of build (debug/release, forcing disable SDK checks).
 */
public class DebugDetector {
	/** Disable debug/release detection; as if debug build is active */
	private static boolean forced = false;

	/**
	 * Enable override; detectors will behave as if this is a debug build.
	 */
	public static void enableOverride() {
		forced = true;
	}

	/**
	 * Checks whether this should be treated as a debug build: the override is set,
	 * one of two checks of this class (looked up by reflection) holds, or a debugger is attached.
	 *
	 * @param context Valid context of some application.
	 * @return boolean true if this should be considered a debug build, false otherwise
	 * @throws Throwable if a reflective check fails
	 */
	public static boolean isDebugging(final Context context) throws Throwable {
		boolean debugging = true;

		if (!forced) {
			Method method = DebugDetector.class.getDeclaredMethod(StringDecoder.decode("", '\u0089', '\0'), Context.class);
			try {
				debugging = (boolean) method.invoke(null, context);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}

			if (!debugging) {
				Method secondMethod = DebugDetector.class.getDeclaredMethod(StringDecoder.decode("", '\u0001', '\u0001'), Context.class);
				try {
					debugging = (boolean) secondMethod.invoke(null, context);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				debugging = debugging || Debug.isDebuggerConnected();
			}
		}
		return debugging;
	}

	/**
	 * true if a global setting is set to 1. Looked up by name via reflection.
	 *
	 * @param context Valid context of some application.
	 * @return boolean indicating if the setting is 1
	 */
	private static boolean bЖ041604160416Ж0416Ж(Context context) {
		return (Settings.Global.getInt(context.getContentResolver(), Transliterator.translateInterned("", '\u00bd', '\u00d8', '\u0002'), 0) == 1);
	}

	/**
	 * true if FLAG_DEBUGGABLE is set in the ApplicationInfo. Looked up by name via reflection.
	 *
	 * @param context Valid context of some application.
	 * @return boolean indicating if flag FLAG_DEBUGGABLE (of flags attribute in ApplicationInfo) is set
	 */
	private static boolean bЖЖ04160416Ж0416Ж(Context context) {
		final ApplicationInfo appInfo = context.getApplicationInfo();
		return (0 != (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
	}
}
