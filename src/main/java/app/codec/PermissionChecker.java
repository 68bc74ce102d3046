package app.codec;

import android.content.Context;
import android.content.pm.PackageManager;

import com.syradex.mobile.seitc.api.exceptions.MissingPermissionException;

public class PermissionChecker {
	/**
	 * Check whether the application was granted the given permission
	 * @param context application context (see Android framework)
	 * @param permission One of the android.Manifest.permission constants
	 * @return true if the permission was granted, false otherwise
	 */
	public static boolean hasPermission(Context context, String permission) throws MissingPermissionException {
		return (context.getPackageManager().checkPermission(permission, context.getPackageName())
				== PackageManager.PERMISSION_GRANTED);
	}

	/**
	 * Checks whether a fixed permission was granted.
	 * @param context application context (see Android framework)
	 * @return true if the permission was granted, false otherwise
	 */
	public static boolean hasDefaultPermission(Context context) throws MissingPermissionException {
		return hasPermission(context, Transliterator.translateInterned("", 's', '|', '\0'));
	}
}
