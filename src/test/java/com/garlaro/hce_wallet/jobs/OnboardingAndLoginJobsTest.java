package com.garlaro.hce_wallet.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import pl.sgb.wallet.R;

/**
 * A new user's onboarding with a plastic card, and login with the PIN pad, run from the launcher
 * through the app's screens against the wallet server stand-in.
 */
public class OnboardingAndLoginJobsTest extends JobScreens {

    @Test
    public void newUserOnboardsWithAPlasticCardAndSetsAPin() throws Exception {
        Activity wallet = onboard("5500000000000004", "482193");
        assertFalse(wallet.isFinishing());
        assertEquals(1, ((ViewPager) wallet.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.toolbar_logout_btn).getVisibility());
        assertTrue(card("0004").isAuthorized());
        assertTrue(card("0004").isTermsOfUseAccepted());
    }

    @Test
    public void loginWithThePinPadLocksAfterWrongPinsAndTakesATemporaryPin() throws Exception {
        Activity wallet = onboard("4111111111111111", "260517");
        click(wallet, R.id.toolbar_logout_btn);
        Activity login = follow(wallet, "LoginActivity");
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(login, R.id.pinpad_accept); // nothing typed: nothing is sent
        pin(login, "12");
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        login.findViewById(R.id.pinpad_del).performLongClick();
        pin(login, "260518");
        until(() -> text(login, R.id.error_text).equals(app.getString(R.string.pinpad_error_invalid_pin)));
        assertFalse(savedState(login).contains("260518"));
        pin(login, "260517");
        Activity back = follow(login, "WalletActivity");
        until(() -> pages(back).getOrDefault(number("4111111111111111"), "").matches(".*\\|.+"));

        // three wrong PINs in a row lock the wallet; then even the right PIN is refused
        click(back, R.id.toolbar_logout_btn);
        Activity again = follow(back, "LoginActivity");
        for (String wrong : new String[] {"1111", "222222"}) {
            pin(again, wrong);
            until(() -> text(again, R.id.error_text).equals(app.getString(R.string.pinpad_error_invalid_pin)));
        }
        pin(again, "333333");
        dialogOk(app.getString(R.string.login_error_account_locked));
        pin(again, "260517");
        dialogOk(app.getString(R.string.login_error_account_locked));

        // the bank unlocks it with a short temporary PIN, which the user changes at login
        server.resetPin(app.getGraph().getState().getFingerprint(), "5566");
        pin(again, "5566");
        Activity change = follow(again, "ChangePINActivity");
        assertEquals(app.getString(R.string.pinpad_hint_temporary_pin), text(change, R.id.hint_text));
        pin(change, "5566");
        pin(change, "771903");
        pin(change, "771903");
        until(() -> shown().contains(app.getString(R.string.change_pin_success_message)));
        assertFalse(savedState(change).matches("(?s).*(5566|771903).*"));
        dialogOk(app.getString(R.string.change_pin_success_message));
        follow(change, "WalletActivity");
    }

    /** What the screen writes to its saved state when it goes to the background. */
    private static String savedState(Activity a) {
        Bundle out = new Bundle();
        ReflectionHelpers.callInstanceMethod(Activity.class, a, "performSaveInstanceState",
                ReflectionHelpers.ClassParameter.from(Bundle.class, out));
        return out.toString();
    }
}
