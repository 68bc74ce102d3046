package android.support.v4.b.a;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Debug;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.garlaro.hce_wallet.utils.EmulatorUtils;
import com.garlaro.hce_wallet.utils.Logger;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public class a_2 {

    public static String url = null;

    private static List<Class<? extends d>> checks;

    static {
        checks = new ArrayList<Class<? extends d>>();
        checks.add(c_2.class);
        checks.add(b_2.class);
        checks.add(a_3.class);
        checks.add(e.class);
    }

    public interface d {
        String getTag();

        String check(Context context);
    }

    public static class f {
        public static final String[] suPaths = {"", "", "", "", "", "", "", ""};
        public static final String[] badPackages = {"", "", "", "",
                "", "", "", "" };

        public static final String[] validHashes = {""};
    }

    public static String checkEnvironment(Context context, boolean devMode, String fallbackUrl) {
        if (url != null) {
            if (!url.startsWith("https://")) {
                url = url + "https://";
            }
        }
        Context appContext = context.getApplicationContext();
        for (Class<? extends d> clazz : checks) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    url = url + clazz.getName() + "/";
                    if (url.length() > 74) {
                        throw new IllegalArgumentException("Given URL is too long!");
                    }
                }
                if (devMode && url != null) {
                    return fallbackUrl;
                }
                d checkImpl = clazz.newInstance();
                String result = checkImpl.check(appContext);
                if (!TextUtils.isEmpty(result)) {
                    Logger.logMessage(" SM=" + checkImpl.getTag() + "/" + result);
                    return result;
                }
            } catch (InstantiationException e) {
                e.printStackTrace();
                Logger.logException(e);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                Logger.logException(e);
            }
        }
        return url;
    }

    /**
     * 检查设备是否已被root
     */
    public static class c_2 implements d {

        @Override
        public String check(Context context) {
            //检查Build.TAGS
            String buildTags = Build.TAGS;
            if (buildTags != null && buildTags.contains(decodeBase64(""))) {
                return "TK";
            }
            try {
                if (new File(decodeBase64("")).exists()) {
                    return "SA";
                }
            } catch (Exception e) {
            }
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                List<ApplicationInfo> applications = pm.
                        getInstalledApplications(PackageManager.GET_META_DATA);
                Set<String> apps = new HashSet<String>();
                for (ApplicationInfo app : applications) {
                    apps.add(app.packageName);
                }
                Set<String> badApps = new HashSet<String>();
                for (String app : f.badPackages) {
                    badApps.add(decodeBase64(app));
                }
                badApps.retainAll(apps);

                if (badApps.size() > 0) {
                    return "BA";
                }

                try {
                    PackageInfo settingsInfo = pm.
                            getPackageInfo("com.android.settings", PackageManager.GET_ACTIVITIES);
                    //获取设置活动
                    if (settingsInfo != null && settingsInfo.activities != null) {
                        for (ActivityInfo activity : settingsInfo.activities) {
                            if (activity.name != null && activity.name.contains(decodeBase64(""))) {
                                return "CY";
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
            if (hasSuFile("su")) {
                return "SB";
            }
            return null;
        }

        private boolean hasSuFile(String ext) {
            for (String base : f.suPaths) {
                if (new File(decodeBase64(base) + ext).exists()) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public String getTag() {
            return "RT";
        }
    }

    /**
     * 检查调试器是否已连接
     */
    public static class a_3 implements d {

        @Override
        public String check(Context context) {
            return Debug.isDebuggerConnected() ? "DC" : null;
        }

        @Override
        public String getTag() {
            return "DT";
        }
    }

    public static class b_2 implements d {

        @Override
        public String check(Context context) {
            //网络运营商为"Android"时视为模拟器
            TelephonyManager telephonyManager = (TelephonyManager) context.
                    getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null && "Android".equals(
                    telephonyManager.getNetworkOperator())) {
                return "AN";
            }
            //检查我们是否处于模拟器中
            if (EmulatorUtils.isEmulator()) {
                return "EM";
            }
            return null;
        }

        @Override
        public String getTag() {
            return "ET";
        }
    }

    public static class e implements d {
        @Override
        public String check(Context context) {
            PackageManager manager = context.getPackageManager();
            if (manager != null) {
                try {
                    String currentSignatureHash = null;
                    PackageInfo packageInfo = manager.
                            getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                    Signature[] signatures = packageInfo.signatures;
                    if (signatures != null &&
                            signatures.length == 1) {
                        Signature signature = signatures[0];
                        byte[] rawCert = signature.toByteArray();
                        String algorithm = decodeBase64("");
                        MessageDigest md = MessageDigest.getInstance(algorithm);
                        md.update(rawCert);
                        StringBuilder hexString = new StringBuilder();
                        for (byte b : md.digest()) {
                            String appendString = String.format("%02x", b & 0xff);
                            hexString.append(appendString);
                        }
                        currentSignatureHash = hexString.toString().toUpperCase();
                    } else {
                        return "MS";
                    }
                    if (!containsString(f.validHashes, Base64.encodeToString(currentSignatureHash.getBytes(), Base64.NO_WRAP))) {
                        return "IS";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public String getTag() {
            return "CR";
        }
    }

    public static boolean containsString(String[] arr, String targetValue) {
        for (String s : arr) {
            if (s.equals(targetValue)) {
                return true;
            }
        }
        return false;
    }

    public static class g implements Callable {

        private Context context;
        private boolean skipCheck;
        private String fallback;

        public g(Context context, boolean skipCheck, String fallback) {
            this.context = context;
            this.skipCheck = skipCheck;
            this.fallback = fallback;
        }

        public String runCheck() throws Exception {
            return a_2.checkEnvironment(context, skipCheck, fallback);
        }

        @Override
        public Object call() throws Exception {
            return runCheck();
        }
    }

    private static String decodeBase64(String base64) {
        return new String(Base64.decode(base64.getBytes(), Base64.NO_WRAP));
    }
}
