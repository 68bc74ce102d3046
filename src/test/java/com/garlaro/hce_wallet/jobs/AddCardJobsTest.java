package com.garlaro.hce_wallet.jobs;

import static com.garlaro.hce_wallet.jobs.JobScreens.acceptTerms;
import static com.garlaro.hce_wallet.jobs.JobScreens.callCentreAnswer;
import static com.garlaro.hce_wallet.jobs.JobScreens.click;
import static com.garlaro.hce_wallet.jobs.JobScreens.closeDialog;
import static com.garlaro.hce_wallet.jobs.JobScreens.enterCard;
import static com.garlaro.hce_wallet.jobs.JobScreens.type;
import static com.garlaro.hce_wallet.jobs.JobScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import android.support.design.widget.TextInputLayout;

import com.garlaro.hce_wallet.JobTestBase;
import com.garlaro.hce_wallet.state.stored.model.CardAuthState;
import com.garlaro.hce_wallet.ui.main.WalletActivity;
import com.garlaro.hce_wallet.ui.newcard.NewCardTypeActivity;
import com.garlaro.hce_wallet.ui.newcard.hce.HCEPluginLicenseActivity;
import com.garlaro.hce_wallet.ui.newcard.hce.details.HCEActivationCodeActivity;
import com.garlaro.hce_wallet.ui.newcard.physical.authorization.CallCenterCardAuthorizationActivity;
import com.garlaro.hce_wallet.ui.newcard.physical.details.AddPhysicalCardDetailsActivity;
import com.garlaro.hce_wallet.ui.newcard.physical.terms.PhysicalCardTCActivity;
import com.garlaro.hce_wallet.ui.pin.ChangePINActivity;

import org.junit.Test;
import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import pl.sgb.wallet.R;

/** Adding cards through the app's screens against the wallet server stand-in. */
public class AddCardJobsTest extends JobTestBase {

    /** Follows the screen the activity started, of the expected class. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) throws Exception {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    private String correlationId() {
        return app.getGraph().getStoredCards().findCard(CardAuthState.create().withPhysical(true).withAuth(false)).getCorrelationId();
    }

    @Test
    public void newWalletAddsAPhysicalCardWithTermsAndOtp() throws Exception {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        AddPhysicalCardDetailsActivity add = follow(wallet, AddPhysicalCardDetailsActivity.class);
        // a number failing the check digit is refused on the screen; the watchers group the number and the expiry
        type(add, R.id.card_number, "5500000000000005");
        type(add, R.id.expiration_date, "1229");
        type(add, R.id.cvc, "123");
        click(add, R.id.next_btn);
        assertEquals(app.getString(R.string.new_card_number_invalid), ((TextInputLayout) add.findViewById(R.id.card_number_wrapper)).getError());
        type(add, R.id.card_number, "5500000000000004");
        assertEquals("5500 0000 0000 0004", ((TextView) add.findViewById(R.id.card_number)).getText().toString());
        assertEquals("12/29", ((TextView) add.findViewById(R.id.expiration_date)).getText().toString());
        // card.io's scanner is offered (on ARM devices) by a camera screen, not run here: its request is checked
        // and its answers handed back, a cancelled scan leaving the form as it was
        click(add, R.id.scan_btn);
        Intent scan = Shadows.shadowOf(add).getNextStartedActivity();
        assertEquals(CardIOActivity.class.getName(), scan.getComponent().getClassName());
        Shadows.shadowOf(add).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra(CardIOActivity.EXTRA_SCAN_RESULT, new CreditCard("5105105105105100", 8, 2031, null, null, null)));
        assertEquals("5105 1051 0510 5100", ((TextView) add.findViewById(R.id.card_number)).getText().toString());
        assertEquals("08/31", ((TextView) add.findViewById(R.id.expiration_date)).getText().toString());
        Shadows.shadowOf(add).receiveResult(scan, Activity.RESULT_CANCELED, null);
        assertEquals("5105 1051 0510 5100", ((TextView) add.findViewById(R.id.card_number)).getText().toString());
        type(add, R.id.card_number, "5500000000000004");
        click(add, R.id.next_btn);

        Activity otp = acceptTerms(follow(follow(add, WalletActivity.class), PhysicalCardTCActivity.class));
        EditText code = (EditText) otp.findViewById(R.id.otp_code);
        int shown = ShadowDialog.getShownDialogs().size();
        code.onEditorAction(EditorInfo.IME_ACTION_GO); // empty: nothing is sent
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        String sent = server.sentOtp(correlationId());
        code.setText(sent.equals("000000") ? "111111" : "000000");
        assertEquals(app.getString(R.string.new_card_otp_verify_error, app.getString(R.string.new_card_otp_verify_wrong)), closeDialog());
        code.setText(sent);
        assertEquals(app.getString(R.string.new_card_authorized), closeDialog());
        follow(follow(otp, WalletActivity.class), ChangePINActivity.class);
        assertEquals("1", app.getGraph().getStoredCards().findCard(CardAuthState.create().withAuth(true)).getTokenStatus());
    }

    @Test
    public void cancelledExpiredAndCallCentreAuthorizedCards() throws Exception {
        // the first card is dropped at its terms
        Activity terms = enterCard(follow(Robolectric.buildActivity(WalletActivity.class).setup().get(), AddPhysicalCardDetailsActivity.class), "5500000000000004");
        click(terms, R.id.cancel_btn);
        assertEquals(app.getString(R.string.physical_card_add_cancel_success), closeDialog());
        // the second one gets three wrong OTPs and goes to the call centre, where its registration expires
        Activity otp = acceptTerms(enterCard(follow(follow(terms, WalletActivity.class), AddPhysicalCardDetailsActivity.class), "4111111111111111"));
        String wrong = server.sentOtp(correlationId()).equals("000000") ? "111111" : "000000";
        for (int i = 0; i < 2; i++) {
            ((EditText) otp.findViewById(R.id.otp_code)).setText(wrong);
            closeDialog();
        }
        ((EditText) otp.findViewById(R.id.otp_code)).setText(wrong);
        CallCenterCardAuthorizationActivity callCentre = follow(otp, CallCenterCardAuthorizationActivity.class);
        server.endRegistration(correlationId(), false);
        assertEquals(app.getString(R.string.new_card_call_center_auth_timeout_error), callCentreAnswer());
        assertNull(app.getGraph().getStoredCards().findCard(CardAuthState.create().withPhysical(true)));
        // the third one: no SMS came, the call centre authorizes it
        otp = acceptTerms(enterCard(follow(follow(callCentre, WalletActivity.class), AddPhysicalCardDetailsActivity.class), "5105105105105100"));
        click(otp, R.id.sms_not_received);
        callCentre = follow(otp, CallCenterCardAuthorizationActivity.class);
        server.endRegistration(correlationId(), true);
        assertEquals(app.getString(R.string.new_card_authorized), callCentreAnswer());
        follow(follow(callCentre, WalletActivity.class), ChangePINActivity.class);
        assertEquals("**** **** **** 5100", app.getGraph().getStoredCards().findCard(CardAuthState.create().withAuth(true)).getMaskedCardNumber());
    }

    @Test
    public void hceDeviceChoosesTheCardTypeAndTheVirtualCardStopsAtTheSdk() throws Exception {
        Shadows.shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        Shadows.shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true);
        Shadows.shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        // the wallet screen's new-card step asks the SDK for its cards first: with no SDK kit that stops here
        try {
            Robolectric.buildActivity(WalletActivity.class).setup();
            fail();
        } catch (NullPointerException e) {
            assertEquals("getAvailableCards", e.getStackTrace()[1].getMethodName());
        }
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NewCardTypeActivity.start(from); // the choice the navigator opens on an HCE device
        NewCardTypeActivity choice = follow(from, NewCardTypeActivity.class);
        click(choice, R.id.plastic_card_btn);
        assertEquals(AddPhysicalCardDetailsActivity.class.getName(), Shadows.shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
        click(choice, R.id.hce_card_btn);
        ActivityController<HCEActivationCodeActivity> screen =
                Robolectric.buildActivity(HCEActivationCodeActivity.class, Shadows.shadowOf(choice).getNextStartedActivity()).setup();
        HCEActivationCodeActivity code = screen.get();
        click(code, R.id.activate_btn);
        assertEquals(app.getString(R.string.add_hce_card_user_id_invalid), ((TextInputLayout) code.findViewById(R.id.user_id_wrapper)).getError());
        assertEquals(app.getString(R.string.add_hce_card_code_invalid), ((TextInputLayout) code.findViewById(R.id.activation_code_wrapper)).getError());
        type(code, R.id.user_id, "user-1");
        type(code, R.id.activation_code, "12345678");
        click(code, R.id.activate_btn);
        // first the SDK's licence, accepted, then the activation, which needs the SDK
        Intent licenceIntent = Shadows.shadowOf(code).getNextStartedActivity();
        screen.pause().stop();
        HCEPluginLicenseActivity licence = Robolectric.buildActivity(HCEPluginLicenseActivity.class, licenceIntent).setup().get();
        click(licence, R.id.terms_accept_checkbox);
        click(licence, R.id.next_btn);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(licence).getResultCode());
        Shadows.shadowOf(code).receiveResult(licenceIntent, Activity.RESULT_OK, null);
        screen.restart().start().resume();
        String error = closeDialog(); // the activation resets the SDK first: without a kit, through the factory's hidden getter
        assertTrue(error, error.startsWith(app.getString(R.string.add_hce_card_activation_error, "")) && error.contains("NoSuchMethodException"));
        assertNull(Shadows.shadowOf(code).getNextStartedActivity());
    }
}
