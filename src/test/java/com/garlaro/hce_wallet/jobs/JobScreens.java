package com.garlaro.hce_wallet.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garlaro.hce_wallet.JobTestBase;
import com.garlaro.hce_wallet.ui.main.CardPagerCardFragment;
import com.garlaro.hce_wallet.state.stored.model.Card;
import com.garlaro.hce_wallet.state.stored.model.CardAuthState;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import pl.sgb.wallet.R;

/** Drives the app's screens as a user does: the launcher, typing, clicks, dialogs, started screens. */
public abstract class JobScreens extends JobTestBase {

    @Before
    public void phoneNumber() {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("48601234567");
    }

    /** Runs the main looper until cond holds, giving the io threads up to 15 s. */
    static void until(Callable<Boolean> cond) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; ; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.call()) return;
            assertTrue("timed out; shown: " + shown(), System.currentTimeMillis() < end);
        }
    }

    /** What the screens last told the user (dialog, toast), for failure messages. */
    static String shown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return (d instanceof MaterialDialog ? ((MaterialDialog) d).getContentView().getText() : "") + " / " + ShadowToast.getTextOfLatestToast();
    }

    static Activity open(Intent intent) throws Exception {
        Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Opens the next screen the given one starts, checking its name. */
    static Activity follow(final Activity from, String expected) throws Exception {
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Activity next = open(shadowOf(from).getNextStartedActivity());
        assertEquals(expected, next.getClass().getSimpleName());
        return next;
    }

    Activity launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        return open(launcher.setClassName(app, info.activityInfo.name));
    }

    /** Clicks a view and lets the looper run (ButterKnife takes one click per looper pass). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types digits on the screen's PIN pad, pressing accept when fewer than six. */
    static void pin(Activity a, String digits) {
        for (char c : digits.toCharArray()) click(a, a.getResources().getIdentifier("pinpad_" + c, "id", a.getPackageName()));
        if (digits.length() < 6) click(a, R.id.pinpad_accept);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for a dialog showing the message and presses its positive button. */
    static void dialogOk(final String message) throws Exception {
        until(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof MaterialDialog && d.isShowing() && ((MaterialDialog) d).getContentView().getText().toString().contains(message);
        });
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each card page of the wallet screen: its number, then its status and balance. */
    static Map<String, String> pages(Activity wallet) {
        Map<String, String> pages = new TreeMap<>();
        for (Fragment f : ((FragmentActivity) wallet).getSupportFragmentManager().getFragments()) {
            if (!(f instanceof CardPagerCardFragment) || f.getView() == null) continue;
            View v = f.getView();
            pages.put(((TextView) v.findViewById(R.id.card_number)).getText().toString(),
                    ((TextView) v.findViewById(R.id.card_status)).getText() + "|"
                    + (v.findViewById(R.id.balance_panel).getVisibility() == View.VISIBLE ? ((TextView) v.findViewById(R.id.balance_amount)).getText() : ""));
        }
        return pages;
    }

    String number(String pan) {
        return app.getString(R.string.masked_card_number_pattern, "**** **** **** " + pan.substring(12));
    }

    Card card(String lastDigits) {
        for (Card c : app.getGraph().getStoredCards().findCards(CardAuthState.create())) {
            if (c.getMaskedCardNumber().endsWith(lastDigits)) return c;
        }
        return null;
    }

    /** Enters a plastic card on the details screen and follows it through the wallet screen to its terms. */
    static Activity enterCard(Activity details, String pan) throws Exception {
        type(details, R.id.card_number, pan);
        type(details, R.id.expiration_date, "1229");
        type(details, R.id.cvc, "123");
        click(details, R.id.next_btn);
        return follow(follow(details, "WalletActivity"), "PhysicalCardTCActivity");
    }

    /** Accepts the card's terms and follows them through the wallet screen to the OTP screen, once the OTP was sent. */
    static Activity acceptTerms(Activity terms) throws Exception {
        click(terms, R.id.terms_accept_checkbox);
        click(terms, R.id.next_btn);
        Activity otp = follow(follow(terms, "WalletActivity"), "OTPCardAuthorizationActivity");
        until(() -> otp.findViewById(R.id.content).getVisibility() == View.VISIBLE);
        return otp;
    }

    /** An error or result dialog: showing, with a button (the progress dialogs have none). */
    static boolean resultShown() {
        return ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).getVisibility() == View.VISIBLE;
    }

    /** Waits for a result dialog, presses its button and returns its message. */
    static String closeDialog() throws Exception {
        until(JobScreens::resultShown);
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        String text = d.getContentView().getText().toString();
        d.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }

    /** The call-centre screen asks the server again every 10 s until it has an answer. */
    static String callCentreAnswer() throws Exception {
        until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            return resultShown();
        });
        return closeDialog();
    }

    /**
     * Adds a plastic card from the details screen on: terms, then the OTP the bank sent; the bank
     * books the given amounts on it once it is authorized.
     */
    Activity addCard(Activity details, String pan, long... booked) throws Exception {
        Activity otp = acceptTerms(enterCard(details, pan));
        type(otp, R.id.otp_code, server.sentOtp(card(pan.substring(12)).getCorrelationId()));
        until(() -> card(pan.substring(12)).isAuthorized());
        for (long amount : booked) server.addTransaction(card(pan.substring(12)).getCardId().getTokenId(), "Shop", amount, "985", "P");
        dialogOk(app.getString(R.string.new_card_authorized));
        return follow(otp, "WalletActivity");
    }

    /**
     * A new user's onboarding from the launcher: a plastic card, then the wallet's PIN (a short one
     * and a mistyped repeat first). Returns the wallet screen with the card.
     */
    Activity onboard(String pan, String newPin, long... booked) throws Exception {
        Activity change = follow(addCard(follow(launch(), "AddPhysicalCardDetailsActivity"), pan, booked), "ChangePINActivity");
        pin(change, "1234"); // a short PIN is not taken for a new PIN
        assertFalse(change.findViewById(R.id.pinpad_accept).isEnabled());
        change.findViewById(R.id.pinpad_del).performLongClick();
        pin(change, newPin);
        assertEquals(app.getString(R.string.pinpad_hint_repeat_pin), text(change, R.id.hint_text));
        pin(change, new StringBuilder(newPin).reverse().toString());
        assertEquals(app.getString(R.string.pinpad_error_pin_mismatch), text(change, R.id.error_text));
        pin(change, newPin);
        pin(change, newPin);
        dialogOk(app.getString(R.string.wallet_activation_success_message));
        Activity wallet = follow(change, "WalletActivity");
        until(() -> pages(wallet).getOrDefault(number(pan), "").matches(".*\\|.+")); // the card with its balance
        return wallet;
    }
}
