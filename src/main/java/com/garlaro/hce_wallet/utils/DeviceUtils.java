/*
 * Gives static helpers that query the device and platform (connectivity, NFC and host card
 * emulation, telephony identifiers, build properties, free storage, Play services) and that launch
 * system settings or store screens. The identifier and build getters pass their value through
 * valueOrUnknown, so callers get "unknown" instead of null or empty. Telephony reads throw
 * MissingRequiredPermissionException when READ_PHONE_STATE is not granted. RequirementChecker uses
 * several of these checks, and the payment helpers compare against WalletPaymentService.
 */
package com.garlaro.hce_wallet.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.nfc.cardemulation.CardEmulation;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.garlaro.hce_wallet.services.WalletPaymentService;
import com.garlaro.hce_wallet.ui.base.BaseActivity;
import com.garlaro.hce_wallet.use_cases.exceptions.MissingRequiredPermissionException;

import java.io.File;
import java.util.List;

import pl.sgb.wallet.R;

public class DeviceUtils {

    private static final String decodedValue = new String(Base64.decode("Y29tLmFuZHJvaWQudmVuZGluZw==", Base64.NO_WRAP));

    /**
     * Returns true when any Wi-Fi or mobile network reported by getAllNetworkInfo is connected;
     * other network types are ignored, and type names are compared case-insensitively.
     */
    public static boolean hasNetworkConnection(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] info = cm.getAllNetworkInfo();

        boolean hasWifi = false;
        boolean hasMobile = false;
        for (NetworkInfo ni : info) {
            if (ni.getTypeName().equalsIgnoreCase("wifi")) {
                if (ni.isConnected()) {
                    hasWifi = true;
                }
            }
            if (ni.getTypeName().equalsIgnoreCase("mobile")) {
                if (ni.isConnected()) {
                    hasMobile = true;
                }
            }
        }

        return hasWifi || hasMobile;
    }

    public static boolean hasHceFeature(Context context) {
        // Host card emulation is read as a declared system feature; having NFC hardware does not
        // by itself imply it.
        return context.getPackageManager().hasSystemFeature("android.hardware.nfc.hce");
    }

    public static boolean hasNfc(Context context) {
        NfcManager manager = (NfcManager) context.getSystemService(Context.NFC_SERVICE);
        // A null default adapter means the device has no NFC hardware; whether NFC is switched on
        // is not checked here.
        NfcAdapter adapter = manager.getDefaultAdapter();
        return adapter != null;
    }

    public static boolean isNfcEnabled(Context context) {
        NfcManager manager = (NfcManager) context.getSystemService(Context.NFC_SERVICE);
        NfcAdapter adapter = manager.getDefaultAdapter();
        boolean enabled = false;

        if (adapter != null) {
            // Any exception from the adapter is logged and treated as disabled, so callers get
            // false instead of an exception.
            try {
                enabled = adapter.isEnabled();
            } catch (Exception e) {
                Logger.logException(e);
                enabled = false;
            }
        }

        return enabled;
    }

    public static boolean isArmCpu() {
        // Only the primary ABI is compared, so a device whose first ABI is anything else returns
        // false.
        String abi = Build.CPU_ABI;
        return "armeabi-v7a".equals(abi) || "arm64-v8a".equals(abi);
    }

    public static boolean isDefaultPaymentService(Context context) {

        boolean result = false;
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);

        if (adapter != null) {
            CardEmulation cardEmulation = CardEmulation.getInstance(adapter);
            // Asks the system whether WalletPaymentService is the current default handler for the
            // payment category; a device with no NFC adapter reports false.
            result = cardEmulation.isDefaultServiceForCategory(new ComponentName(context, WalletPaymentService.class), CardEmulation.CATEGORY_PAYMENT);
        }

        return result;
    }

    public static boolean hasForegroundPreference(Context context) {

        // Below Lollipop the method returns true without asking; on newer versions a missing
        // adapter gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);

            if (adapter == null) {
                return false;
            }

            CardEmulation cardEmulation = CardEmulation.getInstance(adapter);
            return cardEmulation.categoryAllowsForegroundPreference(CardEmulation.CATEGORY_PAYMENT);
        } else {
            return true;
        }
    }

    /**
     * Opens the system prompt asking the user to make WalletPaymentService the default payment
     * app; if no activity handles it, startActivity throws ActivityNotFoundException to the
     * caller.
     */
    public static void openDefaultPaymentSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(CardEmulation.ACTION_CHANGE_DEFAULT);
        intent.putExtra(CardEmulation.EXTRA_SERVICE_COMPONENT, new ComponentName(context, WalletPaymentService.class));
        intent.putExtra(CardEmulation.EXTRA_CATEGORY, CardEmulation.CATEGORY_PAYMENT);
        context.startActivity(intent);
    }

    public static void openSettings(Context context) {
        try {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        } catch (ActivityNotFoundException e) {
            Logger.logException(e);
        }
    }

    public static void openAppStorePage(Context context) {

        final String appPackageName = context.getPackageName();

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));

        boolean marketFound = false;

        // find all applications able to handle our market intent
        final PackageManager manager = context.getPackageManager();
        List<ResolveInfo> otherApps = manager.queryIntentActivities(intent, 0);
        for (ResolveInfo otherApp : otherApps) {
            if (otherApp.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                ActivityInfo otherAppActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(
                        otherAppActivity.applicationInfo.packageName,
                        otherAppActivity.name
                );
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.setComponent(componentName);
                context.startActivity(intent);
                marketFound = true;
                break;
            }
        }

        // When no such activity resolves, the same page is opened as a web link instead.
        if (!marketFound) {
            // generic browser prompt
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    public static void openDeveloperSettings(Context context) {
        try {
            context.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
        } catch (ActivityNotFoundException e) {
            Logger.logException(e);
        }
    }

    public static void openNfcSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceIdentifier(Context context) {

        // The permission is checked first, so a missing grant surfaces as an exception instead of
        // a fallback identifier; a SecurityException raised by the call below is only logged.
        if (!hasPhoneStatePermission(context)) {
            throw new MissingRequiredPermissionException();
        }

        String identifier = null;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // Get device identifier
        try {
            identifier = telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            Logger.logException(e);
        }

        // use Hardware serial or Android_ID as an alternative
        if (TextUtils.isEmpty(identifier)) {
            if (!TextUtils.isEmpty(Build.SERIAL) && !"unknown".equals(Build.SERIAL)) {
                identifier = "HW:" + Build.SERIAL;
            } else {
                identifier = "AI:" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }

        return valueOrUnknown(identifier);
    }

    public static String getOsVersion() {
        return valueOrUnknown(System.getProperty("os.version"));
    }

    public static String getPhoneNumber(Context context) {
        if (!hasPhoneStatePermission(context)) {
            throw new MissingRequiredPermissionException();
        }

        String number = null;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // Get phone number
        try {
            // getLine1Number may return null or empty when the number is not stored on the SIM,
            // which then becomes "unknown".
            number = telephonyManager.getLine1Number();
        } catch (SecurityException e) {
            Logger.logException(e);
        }

        return valueOrUnknown(number);
    }

    /**
     * Maps null and empty to the literal "unknown"; every identifier and build getter here goes
     * through it.
     */
    private static String valueOrUnknown(String value) {
        return TextUtils.isEmpty(value) ? "unknown" : value;
    }

    public static String getAndroidId(Context context) {
        return valueOrUnknown(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static boolean isAdbEnabled(Context context) {
        // ADB_ENABLED defaults to 0 when the setting is missing, so a missing setting counts as
        // disabled.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
    }

    public static String getSerialNumber() {
        return valueOrUnknown(Build.SERIAL);
    }

    public static String getAndroidRelease() {
        return valueOrUnknown(android.os.Build.VERSION.RELEASE);
    }

    public static String getManufacturer() {
        return valueOrUnknown(Build.MANUFACTURER);
    }

    public static String getRadioVersion() {
        return valueOrUnknown(Build.getRadioVersion());
    }

    public static String getModel() {
        return valueOrUnknown(Build.MODEL);
    }

    public static boolean isKeyguardLocked(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager.isKeyguardLocked();
    }

    public static boolean hasPhoneStatePermission(Context context) {
        return android.support.v4.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public static String getPermissionGroupLabel(Context context, String permissionName) {
        try {
            // Looks up the permission, then its group, then the group's label; an unknown
            // permission name ends in the catch.
            PermissionInfo info = context.getPackageManager()
                    .getPermissionInfo(permissionName, PackageManager.GET_META_DATA);

            PermissionGroupInfo groupInfo = context.getPackageManager()
                    .getPermissionGroupInfo(info.group, PackageManager.GET_META_DATA);

            // An empty string, never null, is returned whenever no label can be found.
            if (groupInfo == null) {
                return "";
            }

            CharSequence groupLabel = groupInfo.loadLabel(context.getPackageManager());
            return groupLabel == null ? "" : groupLabel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static boolean isScreenOn(Context context) {
        return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isScreenOn();
    }

    public static boolean checkPlayServices(BaseActivity activity) {
        // When the status is not SUCCESS, errors the user can resolve get the Play services
        // resolution dialog, and other errors get the app's own error dialog with the Play
        // services error text; both paths return false so the caller can stop.
        int result = getPlayServicesStatus(activity);

        if (result != ConnectionResult.SUCCESS) {
            com.google.android.gms.common.GoogleApiAvailability availability = com.google.android.gms.common.GoogleApiAvailability.getInstance();
            if (availability.isUserResolvableError(result)) {
                availability.showErrorDialogFragment(activity, result, 113);
            } else {
                activity.showErrorDialog(R.string.google_play_services_error_title,
                        R.string.google_play_services_error_message,
                        com.google.android.gms.common.GoogleApiAvailability.getInstance().getErrorString(result));
            }
            return false;
        }

        return true;
    }

    public static int getPlayServicesStatus(Context context) {
        return com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }

    public static boolean hasEnoughFreeSpace(Context context) {
        File filesDir = context.getFilesDir();
        long freeSpace = filesDir.getUsableSpace();
        // The threshold is 10 * 1024 * 1024 = 10,485,760 bytes of usable space in the app's files
        // directory, and the space must be strictly greater than that.
        return freeSpace > 10 * 1024 * 1024;
    }

    public static int getAppVersionCode(Context context) {
        try {
            // Any lookup failure yields 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static void showToast(Context context, int resId) {
        Logger.logMessage(context.getString(resId));

        // Inflates a custom toast layout and sets its text from the resource id; Toast needs a
        // thread with a Looper, normally the main thread.
        View view = LayoutInflater.from(context).inflate(R.layout.toast, null);
        ((TextView) ButterKnife.findById(view, R.id.toast_text)).setText(resId);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }
}
