package com.garlaro.hce_wallet;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.garlaro.hce_wallet.di.WalletConfig;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.security.Security;
import java.util.Properties;

import pl.sgb.wallet.R;
import walletserver.WalletServer;

/**
 * What every job test starts from: the app under Robolectric with the wallet server stand-in on the
 * address the app's settings name, on a plain device (no build tags, one signing certificate, the
 * phone permission granted, Play services installed, a named network).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WalletApplication.class)
public abstract class JobTestBase {

    protected final WalletApplication app = (WalletApplication) RuntimeEnvironment.getApplication();
    protected WalletServer server;

    @Before
    public void startDeviceAndServer() throws Exception {
        // BKS is a platform keystore type on devices; on the JVM Bouncy Castle provides it.
        if (Security.getProvider("BC") == null) Security.addProvider(new BouncyCastleProvider());
        Properties p = new Properties();
        p.setProperty("walletserver.keystore", System.getProperty("walletserver.keystore"));
        p.setProperty("walletserver.port", String.valueOf(Uri.parse(app.getString(R.string.ws_url)).getPort()));
        p.setProperty("walletserver.certificateHash", new WalletConfig(app).getCertificateHash());
        p.setProperty("walletserver.sessionSeconds", "300");
        server = new WalletServer(p).start();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowBuild.setTags(null);
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("30")};
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.applicationInfo = new ApplicationInfo();
        gms.applicationInfo.packageName = gms.packageName;
        Shadows.shadowOf(app.getPackageManager()).installPackage(gms);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo ni : cm.getAllNetworkInfo()) { // Robolectric's networks have no type name
            ReflectionHelpers.setField(ni, "mTypeName", ni.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }
}
