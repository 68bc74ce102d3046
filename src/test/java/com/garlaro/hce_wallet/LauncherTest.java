package com.garlaro.hce_wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.garlaro.hce_wallet.di.WalletConfig;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.security.Security;
import java.util.Properties;

import pl.sgb.wallet.R;
import walletserver.WalletServer;

/**
 * The program's start, as Android does it from the launcher: the wallet server stand-in is started,
 * the launcher intent is resolved through the manifest, the Application (WalletApplication) is
 * created by Robolectric and the launcher activity is started; the screen reached is written to
 * target/screenshots/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LauncherTest {

    private WalletServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void startsFromTheLauncherIntent() throws Exception {
        if (Security.getProvider("BC") == null) Security.addProvider(new BouncyCastleProvider());
        android.content.Context context = RuntimeEnvironment.getApplication();
        Properties settings = new Properties();
        settings.setProperty("walletserver.keystore", System.getProperty("walletserver.keystore"));
        settings.setProperty("walletserver.port", String.valueOf(Uri.parse(context.getString(R.string.ws_url)).getPort()));
        settings.setProperty("walletserver.certificateHash", new WalletConfig(context).getCertificateHash());
        server = new WalletServer(settings).start();

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
        assertNotNull(info);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> start = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(start, launcher.setClassName(context, info.activityInfo.name)).setup().get();
        ShadowLooper.idleMainLooper();

        Activity shown = activity;
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            ShadowLooper.idleMainLooper();
        }
        View decor = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        new File("target/screenshots").mkdirs();
        try (OutputStream os = new FileOutputStream("target/screenshots/launcher.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        // a new wallet on a device without HCE (what Robolectric's device reports) is sent to add a plastic card
        assertEquals("com.garlaro.hce_wallet.ui.main.WalletActivity", activity.getClass().getName());
        assertEquals("com.garlaro.hce_wallet.ui.newcard.physical.details.AddPhysicalCardDetailsActivity", shown.getClass().getName());
    }
}
