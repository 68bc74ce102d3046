/*
 * Screen where the user creates a PIN during wallet registration, or replaces an existing or
 * temporary one, driven by PINPadView callbacks. Dart injects pinChangeContext in
 * onCreateAuthorized, and that value decides whether the first entry is the current PIN or the new
 * one. Each onPinEntered call moves a small state machine kept in newPin and repeatPin. A matching
 * repeat hands the PINs to ChangePINPresenter, which later calls shouldRedirectToLogin or
 * showChangeError. Dialog ids 1 and 2 route the user onward or to system settings.
 */
package com.garlaro.hce_wallet.ui.pin;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.ui.Henson;
import com.garlaro.hce_wallet.ui.base.BaseActivity;
import com.garlaro.hce_wallet.ui.base.RegistrationRequired;
import com.garlaro.hce_wallet.ui.main.WalletActivity;
import com.garlaro.hce_wallet.ui.shared.dialog.ErrorDialog;
import com.garlaro.hce_wallet.ui.shared.widgets.PINPadView;
import com.garlaro.hce_wallet.utils.DeviceUtils;
import com.garlaro.hce_wallet.wsapi.exceptions.PinChangeNotAllowedException;
import com.garlaro.hce_wallet.wsapi.exceptions.TimeForRegistrationExpiredException;
import com.garlaro.hce_wallet.wsapi.exceptions.WrongPinException;

import pl.sgb.wallet.R;

@nucleus.factory.RequiresPresenter(ChangePINPresenter.class)
public class ChangePINActivity extends BaseActivity<ChangePINPresenter> implements RegistrationRequired, ErrorDialog.DialogListener, PINPadView.PINPadListener {

    /**
     * Chosen by the caller through start(). WalletRegistration starts straight at the new-PIN
     * step, while the other two values first ask for the current or temporary PIN.
     */
    public enum PinChangeContext {
        WalletRegistration, TemporaryPINChange, Settings
    }

    @BindView(R.id.pinpad)
    PINPadView mPinPad;
    PinChangeContext pinChangeContext;

    OnboardingState storedWalletState;
    WalletSettingsStore pinSettingsHolder;

    /**
     * In an existing-PIN change this holds the first PIN entered, the old or temporary one, and is
     * passed as changePin's first argument. It stays null during registration.
     */
    private String newPin;
    /**
     * The first entry of the new PIN, kept so the second entry can be compared with it; null means
     * the next new-PIN entry is the first.
     */
    private String repeatPin;
    /**
     * True for every context except WalletRegistration; it is set once, after injection.
     */
    private boolean existingPinChange;

    @Override
    public void onCreateAuthorized(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_pin);
        ButterKnife.bind(this);
        // Must run before the next line reads pinChangeContext; if the field were still null, null
        // != WalletRegistration would make every flow an existing-PIN change.
        Dart.inject(this);

        existingPinChange = pinChangeContext != PinChangeContext.WalletRegistration;

        setupPinPad();
        mPinPad.setPINPadListener(this);
    }

    /**
     * Puts the pad back at the first step of the flow and clears both stored entries, so it also
     * serves as the reset after a submission.
     */
    private void setupPinPad() {
        if (existingPinChange) {
            // The stored long-PIN setting affects bullet display only when the user types a PIN
            // that already exists; a new PIN always shows empty bullets.
            mPinPad.setShowEmptyBullets(pinSettingsHolder.getSettings().isLongPINInUse());
        } else {
            mPinPad.setShowEmptyBullets(true);
        }
        mPinPad.reset();
        if (existingPinChange) {
            if (pinChangeContext == PinChangeContext.Settings) {
                mPinPad.setShortPinAllowed(true);
                mPinPad.setHintText(getString(R.string.pinpad_hint_old_pin));
            } else {
                mPinPad.setShortPinAllowed(true);
                mPinPad.setHintText(getString(R.string.pinpad_hint_temporary_pin));
            }
        } else {
            // Short PINs are accepted only for the PIN being checked; every newly created PIN must
            // be long.
            mPinPad.setShortPinAllowed(false);
            mPinPad.setHintText(getString(R.string.pinpad_hint_create_pin));
        }
        newPin = null;
        repeatPin = null;
    }

    @Override
    public void onResumeAuthorized() {
        // When a registration screen resumes, an activated wallet goes straight to the wallet and
        // a registered one goes to login. The activated check comes first; otherwise the user
        // stays to create the PIN.
        if (pinChangeContext == PinChangeContext.WalletRegistration) {
            if (storedWalletState.isActivated()) {
                WalletActivity.start(this);
                finish();
            } else if (storedWalletState.isRegistered()) {
                LoginActivity.start(this);
                finish();
            }
        }
    }

    public static void start(Activity activity, PinChangeContext pinChangeContext) {
        activity.startActivity(Henson.with(activity)
                .changePinActivity()
                .pinChangeContext(pinChangeContext)
                .build());
        // Slides in from the right while the caller stays still; getExitAnimation slides back out
        // the same way.
        overrideTransition(activity, R.anim.slide_in_from_right, R.anim.nothing);
    }

    @Override
    public void updateToolbar() {

    }

    /**
     * Two-step entry of the new PIN. The first call stores the entry in repeatPin and asks for a
     * repeat, and the second compares the two. For example, 123456 then 123456 submits, while
     * 123456 then 654321 returns to the first step with a mismatch error.
     */
    private void handleNewPin(String pin) {
        if (TextUtils.isEmpty(repeatPin)) {
            repeatPin = pin;
            mPinPad.setShowEmptyBullets(true);
            mPinPad.setShortPinAllowed(false);
            mPinPad.reset();
            mPinPad.setHintText(getString(R.string.pinpad_hint_repeat_pin));
        } else {
            if (repeatPin.equals(pin)) {
                submitPinChange(pin);
            } else {
                // Only repeatPin is cleared, so in an existing-PIN change the old PIN in newPin is
                // kept and the user retypes just the new one.
                repeatPin = null;
                mPinPad.setShowEmptyBullets(true);
                mPinPad.setShortPinAllowed(false);
                mPinPad.reset();
                mPinPad.setHintText(getString(R.string.pinpad_hint_create_pin));
                mPinPad.setErrorText(getString(R.string.pinpad_error_pin_mismatch));
            }
        }
    }

    @Override
    public void onPinEntered(String pin) {
        // In an existing-PIN change the first entry is the current PIN, kept in newPin, and every
        // later entry goes to handleNewPin; in registration every entry goes there directly.
        if (existingPinChange) {
            if (TextUtils.isEmpty(newPin)) {
                newPin = pin;
                mPinPad.setShowEmptyBullets(true);
                mPinPad.reset();
                mPinPad.setShortPinAllowed(false);
                mPinPad.setHintText(getString(R.string.pinpad_hint_create_pin));
            } else {
                handleNewPin(pin);
            }
        } else {
            handleNewPin(pin);
        }
    }

    private void submitPinChange(String confirmedPin) {
        // Without a network connection nothing is sent and dialog 2 is shown, and newPin and
        // repeatPin keep their values.
        if (!DeviceUtils.hasNetworkConnection(this)) {
            showErrorDialogWithAction(2, R.string.change_pin_title, R.string.common_system_settings, R.string.common_ok, R.string.common_no_internet_connection);
        } else {
            // Copied to a local first, because setupPinPad on the next line sets the field back to
            // null.
            String newPin = this.newPin;
            setupPinPad();
            // The progress dialog stays up until shouldRedirectToLogin or showChangeError
            // dismisses it.
            showProgressDialogResId(R.string.change_pin_progress_message);
            getPresenter().changePin(newPin, confirmedPin);
        }
    }

    /**
     * Success callback from the presenter. It shows dialog 1 with an activation or a change
     * message, and navigation happens only when that dialog is closed.
     */
    public void shouldRedirectToLogin() {
        dismissProgressDialog();
        if (pinChangeContext == PinChangeContext.WalletRegistration) {
            showErrorDialogWithAction(1, R.string.change_pin_title, R.string.common_ok, 0, R.string.wallet_activation_success_message);
        } else {
            showErrorDialogWithAction(1, R.string.change_pin_title, R.string.common_ok, 0, R.string.change_pin_success_message);
        }
    }

    /**
     * Picks the message by precedence, later checks overriding earlier ones: the error's toString,
     * then getErrorMessage's text if it is not null, then fixed texts for a wrong PIN or a refused
     * change.
     */
    public void showChangeError(Throwable error) {
        dismissProgressDialog();
        String message = error.toString();
        String errorMessage = getErrorMessage(error);
        if(errorMessage != null){
            message = errorMessage;
        }
        if (error instanceof WrongPinException) {
            message = getString(R.string.change_pin_error_wrong_pin);
        }
        if (error instanceof PinChangeNotAllowedException) {
            message = getString(R.string.change_pin_error_pin_change_not_allowed);
        }
        // Registration-time expiry gets its own OK dialog and skips the generic error dialog.
        if (error instanceof TimeForRegistrationExpiredException) {
            showErrorDialogOk(R.string.change_pin_title, R.string.wallet_registration_time_expired);
            return;
        }
        showErrorDialog(R.string.change_pin_title, R.string.change_pin_error, message);
    }

    /**
     * Settings only closes the screen, going back to whatever opened it, while the other two
     * contexts open the wallet first. Every branch ends in finish().
     */
    private void navigateAfterChange() {
        switch (pinChangeContext) {
            case Settings:
                break;
            case WalletRegistration:
                WalletActivity.start(this);
                break;
            case TemporaryPINChange:
                WalletActivity.start(this);
                break;
        }
        finish();
    }

    // Dialog ids: 1 = PIN change finished, 2 = no internet connection
    @Override
    public void onDialogExit(int action) {
        // Closing dialog 1 acts the same as pressing its button; closing dialog 2 does nothing.
        if (action == 1) {
            openSystemSettings(action);
        }
    }

    @Override
    public void openSystemSettings(int action) {
        // Dialog 2's settings button opens the device settings, and dialog 1's only button moves
        // on through navigateAfterChange.
        if (action == 2) {
            DeviceUtils.openSettings(this);
        }
        if (action == 1) {
            navigateAfterChange();
        }
    }

    @Override
    public int getExitAnimation() {
        return R.anim.slide_out_to_right;
    }

    /**
     * Cancelling does nothing for any dialog id.
     */
    @Override
    public void onDialogCancel(int action) {
    }
}
