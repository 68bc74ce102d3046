/*
 * Creates SeitcKit instances only after the device passes capability checks. newSeitcKitInstance
 * checks the NFC host card emulation feature and then four permissions through PackageManager. It
 * then loads the implementation class by name and builds it with its no-argument constructor.
 * getSeitcKit runs init on that instance before returning it. resetToInstalled uses a fresh,
 * uninitialized instance only to reach its SeitcService. Reflection failures are wrapped in
 * RuntimeException, while a missing feature or permission surfaces as MissingFeatureException or
 * MissingPermissionException.
 */
package com.syradex.mobile.seitc.api;

import android.content.Context;
import android.content.pm.PackageManager;

import com.syradex.mobile.seitc.api.exceptions.ConfigurationException;
import com.syradex.mobile.seitc.api.exceptions.MissingFeatureException;
import com.syradex.mobile.seitc.api.exceptions.MissingPermissionException;

import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

/**
 * Factory class to obtain concrete implementations of the SeitcKit.
 *
 */
public class SeitcKitFactory {

    /**
     * Each entry is checked with hasSystemFeature before any instance is created.
     */
    public static final String[] FEATURES = new String[]{"android.hardware.nfc.hce"};
    /**
     * Each entry must be granted to the calling package, or creation fails.
     */
    public static final String[] PERMISSIONS = new String[]{"android.permission.INTERNET",
            "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.WAKE_LOCK",
            "android.permission.NFC"};

    /**
     * Getter for {@link SeitcKit} instances.
     *
     * @param context    application context
     * @param properties properties
     * @return instance of the {@link SeitcKit}
     * @throws ConfigurationException thrown when a required feature or permission is missing.
     */
    public synchronized static SeitcKit getSeitcKit(Context context, Properties properties) throws ConfigurationException {
        // Static synchronized, so concurrent calls serialize on the class object; init receives
        // the caller's properties after the checks pass.
        try {
            SeitcKit sdkComponent = SeitcKitFactory.newSeitcKitInstance(context);
            sdkComponent.init(context, properties);
            return sdkComponent;
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    @Deprecated
    public static SeitcKit getSeitcKit(Context context) throws ConfigurationException {
        try {
            SeitcKit sdkComponent = SeitcKitFactory.newSeitcKitInstance(context);
            sdkComponent.init(context, null);
            return sdkComponent;
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * This method allows resetting the instance to the installed state.
     *
     * @param context the current context
     * @throws ConfigurationException thrown when the sdk instance could not be instantiated
     */
    public synchronized static void resetToInstalled(Context context) throws ConfigurationException {
        try {
            SeitcKit sdkComponent = SeitcKitFactory.newSeitcKitInstance(context);
            // The instance is never initialized here; its service resets state using the given
            // context.
            sdkComponent.getSeitcService().resetToInstalledState(context);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private static SeitcKit newSeitcKitInstance(Context context) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        // Features are checked first, so a device lacking host card emulation fails here even if
        // permissions are also denied.
        SeitcKitFactory.checkFeatures(context.getPackageManager());
        SeitcKitFactory.checkPermissions(context.getPackageManager(), context.getPackageName());
        // Class.newInstance needs an accessible no-argument constructor; its checked exceptions
        // are the ones callers wrap.
        return (SeitcKit) Class.forName("com.syradex.mobile.seitc.a.a.a.a").newInstance();
    }

    private static void checkPermissions(PackageManager pm, String packageName) throws MissingPermissionException {
        // TreeSet sorts the names, so if NFC and WAKE_LOCK are both denied the message reads
        // [android.permission.NFC, android.permission.WAKE_LOCK].
        Set<String> missing = new TreeSet<String>();
        for (String permission : PERMISSIONS) {
            if (pm.checkPermission(permission, packageName) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Every permission is checked before throwing, so one exception names all denied
        // permissions.
        if (!missing.isEmpty()) {
            throw new MissingPermissionException(missing.toString());
        }
    }

    private static void checkFeatures(PackageManager pm) throws MissingFeatureException {
        // Collects every absent feature so a single exception reports them all as a sorted
        // bracketed list.
        Set<String> missing = new TreeSet<String>();
        for (String feature : FEATURES) {
            if (!pm.hasSystemFeature(feature)) {
                missing.add(feature);
            }
        }
        if (!missing.isEmpty()) {
            throw new MissingFeatureException(missing.toString());
        }
    }


}
