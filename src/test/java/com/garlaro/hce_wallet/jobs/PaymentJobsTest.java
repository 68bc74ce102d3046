package com.garlaro.hce_wallet.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.cardemulation.HostApduService;
import android.provider.Settings;
import android.widget.TextView;

import com.garlaro.hce_wallet.JobTestBase;
import com.garlaro.hce_wallet.di.WalletConfig;
import com.garlaro.hce_wallet.payment.PaymentHandler;
import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.services.WalletPaymentService;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.ui.payment.PaymentActivity;
import com.garlaro.hce_wallet.ui.payment.PaymentSummaryActivity;
import com.syradex.mobile.seitc.api.payment.TransactionRecord;
import com.garlaro.hce_wallet.ui.pin.LoginActivity;
import com.syradex.mobile.seitc.api.ErrorCode;
import com.syradex.mobile.seitc.api.SeitcKitFactory;
import com.syradex.mobile.seitc.api.exceptions.MissingFeatureException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.spongycastle.util.encoders.Hex;

import dagger.Lazy;
import pl.sgb.wallet.R;

/**
 * Contactless payment as Android starts it (the HCE service gets a terminal's command APDUs), the
 * payment screen opened with a payment's outcome, and the SDK calls the app makes through its plugin.
 * The SDK's kit cannot be built yet (see the report), so the plugin holds a null kit.
 */
public class PaymentJobsTest extends JobTestBase {

    /** What a terminal sends: SELECT PPSE, SELECT AID, GPO, READ RECORD, GENERATE AC, and a cut-off APDU. */
    static final String[] TERMINAL = {"00A404000E325041592E5359532E444446303100", "00A4040007A000000004101000",
            "80A8000002830000", "00B2011400", "80AE80001D000000001000000000000000000985000000000009851712170012345678", "00A4"};

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    void hce(boolean supported) {
        Shadows.shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, supported);
    }

    /** Every APDU of the terminal's exchange is answered with the service's ERROR_RESPONSE, with the given toast. */
    void exchange(HostApduService service, int toast) {
        for (String apdu : TERMINAL) {
            ShadowToast.reset();
            assertArrayEquals(apdu, WalletPaymentService.ERROR_RESPONSE, service.processCommandApdu(Hex.decode(apdu), null));
            assertEquals(app.getString(toast), toast());
        }
    }

    @Test
    public void terminalIsAnsweredWithErrorResponseWhileNoPaymentCanStart() throws Exception {
        hce(true);
        ServiceController<WalletPaymentService> controller = Robolectric.buildService(WalletPaymentService.class).create();
        WalletPaymentService service = controller.get();
        // USB debugging on refuses each APDU; then a wallet that was never registered, before the plugin is asked
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        exchange(service, R.string.common_usb_debugging_enabled);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, 0);
        exchange(service, R.string.payment_wallet_not_registered);
        PaymentHandler payment = ((Lazy<PaymentHandler>) ReflectionHelpers.getField(service, "paymentProvider")).get();
        ((OnboardingState) ReflectionHelpers.getField(payment, "walletState")).startActivation();
        // an activated wallet: the plugin is asked and, with no kit, is not active
        exchange(service, R.string.payment_plugin_not_active);
        assertFalse(payment.isRunning());
        assertNull(payment.getRemainingTime());
        service.onDeactivated(HostApduService.DEACTIVATION_LINK_LOSS); // before any payment: only logged
        controller.destroy();
    }

    @Test
    public void paymentOutcomeOpensThePaymentScreenOnlyForAKnownCard() throws Exception {
        // as PaymentProcessor reports a failure from the HCE service's context
        PaymentActivity.launchWithError(app, CardId.createFromVCardId("0A0B0C0D"), ErrorCode.DECLINED, null);
        Intent first = Shadows.shadowOf(app).getNextStartedActivity();
        assertTrue((first.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // finished in onCreate, so Android runs no onResume: no stored card of that id
        Activity unknown = Robolectric.buildActivity(PaymentActivity.class, first).create().get();
        assertEquals(app.getString(R.string.common_card_not_available), toast());
        assertTrue(unknown.isFinishing());

        // manual payments need a login first
        app.getGraph().getStoredState().getSettings().setAutomaticPayments(false);
        PaymentActivity.launchWithError(app, CardId.createFromVCardId("01020304"), ErrorCode.NFC_LINK_LOST, null);
        Activity login = Robolectric.buildActivity(PaymentActivity.class, Shadows.shadowOf(app).getNextStartedActivity()).create().get();
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());

        // a successful automatic payment's summary (started outside the payment screen) for a card no longer stored
        PaymentSummaryActivity.launch(app, CardId.createFromVCardId("0A0B0C0D"), new TransactionRecord() {
            public byte[] getAmount() { return new byte[] {0, 0, 0, 0, 0x12, 0x34}; }
            public byte[] getCurrencyCode() { return new byte[] {0x09, (byte) 0x85}; }
            public java.util.Date getTimestamp() { return new java.util.Date(); }
            public long getTransactionCardProcessingTime() { return 0; }
            public long getCompleteProcessingTime() { return 0; }
            public void wipe() { }
        });
        Intent summary = Shadows.shadowOf(app).getNextStartedActivity();
        assertTrue((summary.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Activity closed = Robolectric.buildActivity(PaymentSummaryActivity.class, summary).create().get();
        assertTrue(closed.isFinishing());
        assertNull(Shadows.shadowOf(closed).getNextStartedActivity()); // automatic: no wallet screen
    }

    @Test
    public void pluginFallsBackWhenTheSdkKitCannotBeBuilt() throws Exception {
        SeitcPlugin plugin = app.getGraph().getPluginManager();
        WalletConfig config = new WalletConfig(app);
        hce(false);
        try {
            SeitcKitFactory.getSeitcKit(app, config);
            fail("no HCE feature");
        } catch (MissingFeatureException e) {
            assertEquals("[android.hardware.nfc.hce]", e.getMessage());
        }
        assertFalse(plugin.isHceSupported());
        plugin.resetWallet(); // nothing to reset without HCE
        hce(true);
        try {
            SeitcKitFactory.getSeitcKit(app, config);
            fail("the kit was built");
        } catch (RuntimeException e) {
            // today: the kit class a.a.a.a is not in the build; once it is, a.init's hidden-name lookup
        }
        assertTrue(plugin.isHceSupported());
        assertFalse(plugin.isActivated());
        assertEquals("unknown", plugin.getSdkVersion());
        assertNull(plugin.getUserId());
    }
}
