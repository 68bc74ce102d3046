package com.garlaro.hce_wallet;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.garlaro.hce_wallet.state.JwtSessionValidator;
import com.garlaro.hce_wallet.state.JwtSessionValidatorInjector;
import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.SessionManagerInjector;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.ui.main.WalletActivity;
import com.garlaro.hce_wallet.ui.payment.PaymentActivity;
import com.garlaro.hce_wallet.ui.pin.ChangePINActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * Every app activity of the manifest opens under Robolectric, logged in and with the extras its
 * screen needs, and sets its layout (a missing resource fails here); then it stays, or does what
 * its code does for a new, unactivated wallet with no stored card.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void everyActivityOfTheManifestOpens() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = app.getPackageManager()
            .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        CardId card = CardId.createFromVCardId("0102030405060708");
        // a logged-in session: a token the app's validator accepts, signed with a key made here
        Activity first = Robolectric.buildActivity(WalletActivity.class).setup().get();
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        JwtSessionValidator validator = new JwtSessionValidator();
        JwtSessionValidatorInjector.setPublicKeys(validator, Collections.singletonList(keys.getPublic()));
        SessionManager session = ReflectionHelpers.getField(first, "sessionState");
        SessionManagerInjector.setValidator(session, validator);
        String token = Jwts.builder().setSubject("user").setExpiration(new Date(System.currentTimeMillis() + 600000))
            .signWith(SignatureAlgorithm.RS256, keys.getPrivate()).compact();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo ni : cm.getAllNetworkInfo()) { // Robolectric's networks have no type name
            ReflectionHelpers.setField(ni, "mTypeName", ni.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
        Map<String, String> seen = new TreeMap<>();
        for (ActivityInfo info : activities) {
            if (!info.name.startsWith("com.garlaro.")) continue;
            Intent intent = new Intent().setClassName(app, info.name)
                .putExtra("cardId", Parcels.wrap(card)).putExtra("showTransactions", false)
                .putExtra("fractionDigits", 2).putExtra("readOnly", true)
                .putExtra("pinChangeContext", ChangePINActivity.PinChangeContext.Settings)
                .putExtra(PaymentActivity.EXTRA_CARD_ID, card.getVCardId());
            session.setToken(token, SessionManager.TokenStatus.Session); // LoginActivity logs out
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(info.name).asSubclass(Activity.class), intent).create();
            Activity a = screen.get();
            String outcome = ((ViewGroup) a.findViewById(android.R.id.content)).getChildCount() > 0 ? "shown" : "empty";
            if (!a.isFinishing()) { // as on Android, a screen that finishes in onCreate is not started
                screen.start().postCreate(null).resume().visible();
            }
            Intent next = Shadows.shadowOf(a).getNextStartedActivity();
            outcome += (a.isFinishing() ? ", finishes" : "") + (next == null ? "" : " -> " + next.getComponent().getClassName().replaceAll(".*\\.", ""));
            seen.put(info.name.substring(info.name.lastIndexOf('.') + 1), outcome);
        }
        Map<String, String> expected = new TreeMap<>();
        for (String name : seen.keySet()) expected.put(name, "shown");
        // no stored card matches the one asked for: these screens close
        for (String name : new String[] {"CardDetailsActivity", "CardTermsActivity", "HCECardTCActivity",
                "OTPCardAuthorizationActivity", "CallCenterCardAuthorizationActivity", "PaymentActivity", "PhysicalCardTCActivity"}) {
            expected.put(name, "shown, finishes");
        }
        expected.put("PaymentSummaryActivity", "shown, finishes -> WalletActivity");
        // a wallet that is not activated is sent to add a plastic card
        expected.put("LoginActivity", "shown -> AddPhysicalCardDetailsActivity");
        expected.put("WalletActivity", "shown, finishes -> AddPhysicalCardDetailsActivity");
        assertEquals(21, seen.size());
        assertEquals(expected, seen);
    }
}
