package com.garlaro.hce_wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import pl.sgb.wallet.R;

/**
 * The resources and the manifest the code relies on: every layout inflates, format strings take
 * the arguments their callers pass, settings point at this machine, and Android finds the
 * launcher, the card emulation service and the permissions the payment kit checks.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private static final int[] LAYOUTS = {
        R.layout.activity_add_card_details, R.layout.activity_card_authorization_callcenter,
        R.layout.activity_card_authorization_otp, R.layout.activity_card_details,
        R.layout.activity_card_terms_and_conditions, R.layout.activity_card_terms_read_only,
        R.layout.activity_change_cards_order, R.layout.activity_change_pin, R.layout.activity_delete_card,
        R.layout.activity_filter_transactions, R.layout.activity_hce_activation_code,
        R.layout.activity_hce_card_registration, R.layout.activity_hce_license, R.layout.activity_info,
        R.layout.activity_login, R.layout.activity_new_card_type, R.layout.activity_payment,
        R.layout.activity_payment_summary, R.layout.activity_settings, R.layout.activity_wallet, R.layout.fragment_card_details,
        R.layout.fragment_transactions, R.layout.list_group_item_transaction, R.layout.list_item_card_reorder,
        R.layout.list_item_transaction, R.layout.pager_item_card, R.layout.toast, R.layout.view_pin_pad,
    };

    /** Strings the code formats with one argument. */
    private static final int[] ONE_ARGUMENT = {
        R.string.transactions_error, R.string.masked_card_number_pattern, R.string.wallet_balance_load_error,
        R.string.card_details_credit_load_error, R.string.payment_error_unknown,
        R.string.card_registration_error_message, R.string.new_card_otp_auth_title, R.string.new_card_otp_send_error,
        R.string.new_card_call_center_auth_error, R.string.card_removal_error, R.string.change_pin_error,
        R.string.login_error, R.string.terms_and_conditions_error, R.string.add_hce_card_activation_error,
        R.string.physical_card_add_cancel_error, R.string.physical_card_terms_approval_error,
        R.string.new_card_otp_verify_error, R.string.new_card_add_error, R.string.google_play_services_error_message,
        R.string.common_permissions_rationale, R.string.card_details_replenishment_error,
        R.string.wallet_settings_deactivate_error,
    };

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void everyLayoutInflatesUnderTheAppTheme() {
        ContextThemeWrapper themed = new ContextThemeWrapper(app, R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(themed);
        List<String> failed = new ArrayList<>();
        for (int layout : LAYOUTS) {
            try {
                inflater.inflate(layout, new FrameLayout(themed), false);
            } catch (RuntimeException e) {
                failed.add(app.getResources().getResourceEntryName(layout) + ": " + e.getMessage());
            }
        }
        assertTrue(failed.toString(), failed.isEmpty());
        // CVCInfoView, a LinearLayout, inflates its merge layout into itself.
        LinearLayout cvcInfo = new LinearLayout(themed);
        inflater.inflate(R.layout.dialog_cvc_info, cvcInfo, true);
        assertNotNull(cvcInfo.findViewById(R.id.close_btn));
    }

    @Test
    public void formatStringsShowEveryArgument() {
        for (int id : ONE_ARGUMENT) {
            assertTrue(app.getResources().getResourceEntryName(id), app.getString(id, "ARG").contains("ARG"));
        }
        String amounts = app.getString(R.string.transactions_filter_amount_range, "0", "50");
        assertTrue(amounts, amounts.contains("0") && amounts.contains("50"));
        String dates = app.getString(R.string.transactions_filter_range, "01.02.2024", "03.04.2024");
        assertTrue(dates, dates.contains("01.02.2024") && dates.contains("03.04.2024"));
        assertTrue(app.getString(R.string.pattern_timer, 15).contains("15"));
        assertTrue(app.getString(R.string.filter_transactions_too_broad_range, 30).contains("30"));
        assertEquals("file:///android_asset/license_1.html", app.getString(R.string.license_file, 1));
        for (int id : new int[] {R.string.new_card_call_center_auth_time_left_min_one,
                R.string.new_card_call_center_auth_time_left_min_two,
                R.string.new_card_call_center_auth_time_left_min_other}) {
            assertTrue(String.format(app.getString(id), 7).contains("7"));
        }
    }

    @Test
    public void webServiceIsOnThisMachine() {
        Uri url = Uri.parse(app.getString(R.string.ws_url));
        assertEquals("https", url.getScheme());
        assertTrue(url.getHost(), Arrays.asList("localhost", "127.0.0.1").contains(url.getHost()));
        assertTrue("Retrofit base URLs end with /", url.toString().endsWith("/"));
    }

    @Test
    public void manifestDeclaresLauncherPaymentServiceAndPermissions() throws Exception {
        PackageManager pm = app.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(app.getPackageName());
        List<ResolveInfo> found = pm.queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        assertEquals("com.garlaro.hce_wallet.ui.main.WalletActivity", found.get(0).activityInfo.name);

        ServiceInfo hce = pm.getServiceInfo(new ComponentName(app,
            "com.garlaro.hce_wallet.services.WalletPaymentService"), PackageManager.GET_META_DATA);
        assertEquals("android.permission.BIND_NFC_SERVICE", hce.permission);
        assertEquals(R.xml.apdu_service, hce.metaData.getInt("android.nfc.cardemulation.host_apdu_service"));
        XmlResourceParser apdu = app.getResources().getXml(R.xml.apdu_service);
        String category = null;
        for (int e = apdu.next(); e != XmlPullParser.END_DOCUMENT; e = apdu.next()) {
            if (e == XmlPullParser.START_TAG && "aid-group".equals(apdu.getName())) {
                category = apdu.getAttributeValue("http://schemas.android.com/apk/res/android", "category");
            }
        }
        assertEquals("payment", category);

        List<String> requested = Arrays.asList(pm.getPackageInfo(app.getPackageName(),
            PackageManager.GET_PERMISSIONS).requestedPermissions);
        assertTrue(requested.toString(), requested.containsAll(Arrays.asList("android.permission.INTERNET",
            "android.permission.ACCESS_NETWORK_STATE", "android.permission.WAKE_LOCK", "android.permission.NFC")));
    }
}
