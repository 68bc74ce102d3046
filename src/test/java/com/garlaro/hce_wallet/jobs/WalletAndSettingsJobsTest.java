package com.garlaro.hce_wallet.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fasterxml.jackson.databind.JsonNode;
import com.garlaro.hce_wallet.utils.DeviceUtils;
import com.garlaro.hce_wallet.utils.FormatUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.TreeMap;

import pl.sgb.wallet.R;

/**
 * The wallet screen with two cards and its sync at login, and every option of the settings screen,
 * run from the launcher through the app's screens against the wallet server stand-in.
 */
public class WalletAndSettingsJobsTest extends JobScreens {

    static final String MASTERCARD = "5500000000000004", VISA = "4111111111111111";

    @Test
    public void walletShowsTheCardWithStatusAndBalanceAndSyncsAtLogin() throws Exception {
        Activity wallet = onboard(MASTERCARD, "482193", -1250, 5000);
        Map<String, String> expected = new TreeMap<>();
        expected.put(number(MASTERCARD), "|" + FormatUtils.formatAmount("3750", 2, "PLN"));
        until(() -> pages(wallet).equals(expected));

        // the bank blocks the card; the next login syncs the card states
        server.setCardStatus(card("0004").getCardId().getTokenId(), "3");
        click(wallet, R.id.toolbar_logout_btn);
        Activity login = follow(wallet, "LoginActivity");
        pin(login, "482193");
        Activity synced = follow(login, "WalletActivity");
        expected.put(number(MASTERCARD), app.getString(R.string.card_status_3) + "|");
        until(() -> pages(synced).equals(expected));
    }

    @Test
    public void loginSendsTheDeviceDataTheServerLacksAndWelcomesAMigratedWallet() throws Exception {
        Activity wallet = onboard(VISA, "260517");
        String fingerprint = app.getGraph().getState().getFingerprint();
        assertNull(server.deviceData(fingerprint)); // the server has no push token for the new wallet yet
        server.requireMigration(fingerprint);
        click(wallet, R.id.toolbar_logout_btn);
        Activity login = follow(wallet, "LoginActivity");
        pin(login, "260517");
        dialogOk(app.getString(R.string.migration_welcome_message));
        Activity migrated = follow(login, "WalletActivity");
        JsonNode sent = server.deviceData(fingerprint);
        assertFalse(sent.path("gcmId").asText().isEmpty());
        assertEquals(DeviceUtils.getAppVersionCode(app), sent.path("waVersion").asInt());
        until(() -> pages(migrated).keySet().equals(java.util.Collections.singleton(number(VISA))));
    }

    @Test
    public void activatedWalletTakesFurtherCardsThroughTheirTermsAndOtp() throws Exception {
        Activity wallet = onboard(VISA, "260517", 2000);
        click(wallet, R.id.toolbar_settings_btn);
        Activity settings = follow(wallet, "SettingsActivity");
        click(settings, R.id.item_add_card);
        Activity both = addCard(follow(settings, "AddPhysicalCardDetailsActivity"), MASTERCARD, -1250, 5000);
        Map<String, String> expected = new TreeMap<>();
        expected.put(number(VISA), "|" + FormatUtils.formatAmount("2000", 2, "PLN"));
        expected.put(number(MASTERCARD), "|" + FormatUtils.formatAmount("3750", 2, "PLN"));
        until(() -> pages(both).equals(expected));

        // a third card cancelled at its terms, a fourth refused by the call centre: the wallet keeps the two
        click(both, R.id.add_card_btn);
        Activity terms = enterCard(follow(both, "AddPhysicalCardDetailsActivity"), "5105105105105100");
        click(terms, R.id.cancel_btn);
        dialogOk(app.getString(R.string.physical_card_add_cancel_success));
        Activity afterCancel = follow(terms, "WalletActivity");
        until(() -> pages(afterCancel).equals(expected));
        click(afterCancel, R.id.add_card_btn);
        Activity otp = acceptTerms(enterCard(follow(afterCancel, "AddPhysicalCardDetailsActivity"), "4000056655665556"));
        String wrong = server.sentOtp(card("5556").getCorrelationId()).equals("000000") ? "111111" : "000000";
        for (int i = 0; i < 3; i++) {
            type(otp, R.id.otp_code, wrong);
            if (i < 2) closeDialog();
        }
        Activity callCentre = follow(otp, "CallCenterCardAuthorizationActivity");
        server.endRegistration(card("5556").getCorrelationId(), false);
        assertEquals(app.getString(R.string.new_card_call_center_auth_timeout_error), callCentreAnswer());
        Activity afterCallCentre = follow(callCentre, "WalletActivity");
        until(() -> pages(afterCallCentre).equals(expected));
    }

    @Test
    public void settingsOffersInfoChangePinAddCardAndDeleteWallet() throws Exception {
        Activity wallet = onboard(VISA, "260517");
        click(wallet, R.id.toolbar_settings_btn);
        Activity settings = follow(wallet, "SettingsActivity");
        assertEquals(View.GONE, settings.findViewById(R.id.cards_order_panel).getVisibility()); // one card: nothing to order

        click(settings, R.id.item_info);
        Activity info = follow(settings, "InfoActivity");
        until(() -> text(info, R.id.wa_version).startsWith(app.getString(R.string.app_name)));
        assertEquals(app.getGraph().getState().getFingerprint(), text(info, R.id.device_id));

        click(settings, R.id.item_add_card);
        follow(settings, "AddPhysicalCardDetailsActivity");

        // change PIN: a wrong current PIN, then the same PIN again, then a new one
        click(settings, R.id.item_change_pin);
        Activity change = follow(settings, "ChangePINActivity");
        for (String[] entry : new String[][] {{"999999", "135790", app.getString(R.string.change_pin_error_wrong_pin)},
                {"260517", "260517", app.getString(R.string.change_pin_error_pin_change_not_allowed)},
                {"260517", "135790", app.getString(R.string.change_pin_success_message)}}) {
            pin(change, entry[0]);
            pin(change, entry[1]);
            pin(change, entry[1]);
            dialogOk(entry[2]);
        }
        assertTrue(change.isFinishing());

        // delete the wallet: after confirming, the app starts anew and a second user onboards
        click(settings, R.id.item_deactivate);
        // the restart ends the process (Runtime.exit): here that is refused, and the restart screen seen
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(java.security.Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
            until(() -> shadowOf(settings).peekNextStartedActivity() != null);
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e), String.valueOf(e).contains("exit 0") || String.valueOf(e.getCause()).contains("exit 0"));
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals("com.jakewharton.processphoenix.ProcessPhoenix", shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertNull(card("1111"));
        Activity second = onboard(MASTERCARD, "907153");
        until(() -> pages(second).keySet().equals(java.util.Collections.singleton(number(MASTERCARD))));
    }
}
