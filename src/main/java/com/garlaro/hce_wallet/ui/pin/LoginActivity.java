/*
 * PIN login screen: the user types a PIN on a PINPadView, and LoginPresenter checks it and then
 * calls handleLoginResult or showError. Each resume clears the session and may show one warning
 * about USB debugging, the registered wallet state or missing network. The result flags decide
 * whether the user must replace a temporary PIN, sees an update or migration dialog, or goes
 * straight to the wallet. Numeric dialog ids tie each dialog to what its button, exit and cancel
 * do.
 */
package com.garlaro.hce_wallet.ui.pin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syradex.mobile.seitc.api.exceptions.ActivationException;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.garlaro.hce_wallet.di.WalletConfig;
import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.ui.Henson;
import com.garlaro.hce_wallet.ui.base.BaseActivity;
import com.garlaro.hce_wallet.ui.main.WalletActivity;
import com.garlaro.hce_wallet.ui.shared.dialog.ErrorDialog;
import com.garlaro.hce_wallet.ui.shared.widgets.PINPadView;
import com.garlaro.hce_wallet.use_cases.exceptions.HCEPluginReactivationRequired;
import com.garlaro.hce_wallet.use_cases.exceptions.InsecureEnvironmentException;
import com.garlaro.hce_wallet.use_cases.results.ToggleState;
import com.garlaro.hce_wallet.utils.ActivationErrorMapper;
import com.garlaro.hce_wallet.utils.DeviceUtils;
import com.garlaro.hce_wallet.wsapi.exceptions.AccountLockedException;
import com.garlaro.hce_wallet.wsapi.exceptions.ApplicationNotSupportedException;
import com.garlaro.hce_wallet.wsapi.exceptions.WalletDeletedOnServerException;
import com.garlaro.hce_wallet.wsapi.exceptions.WrongPinException;

import java.io.IOException;

import pl.sgb.wallet.R;

@nucleus.factory.RequiresPresenter(LoginPresenter.class)
public class LoginActivity extends BaseActivity<LoginPresenter> implements ErrorDialog.DialogListener, PINPadView.PINPadListener {

    @BindView(R.id.pinpad)
    PINPadView mPinPad;

    WalletConfig walletConfig;
    OnboardingState storedWalletState;
    SessionManager walletState;
    WalletSettingsStore pinSettingsHolder;

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setupPinPad();
    }

    // Dialog ids: 2 = no internet connection, 3 = USB debugging enabled,
    // 4 = application update available, 5 = migration welcome message
    @Override
    protected void onAfterResume() {
        super.onAfterResume();
        // clearSession runs on every resume, before any warning is chosen.
        walletState.clearSession();
        // At most one warning is shown per resume: USB debugging comes before the registration
        // disclaimer, which comes before the network check.
        if (DeviceUtils.isAdbEnabled(this)) {
            showErrorDialogWithAction(3, R.string.login_title, R.string.common_system_settings, R.string.common_ok, R.string.common_usb_debugging_enabled);
        } else if (storedWalletState.isRegistered()) {
            showErrorDialog(R.string.login_title, R.string.login_reset_pin_disclaimer);
        } else if (!DeviceUtils.hasNetworkConnection(this)) {
            showErrorDialogWithAction(2, R.string.login_title, R.string.common_system_settings, R.string.common_ok, R.string.common_no_internet_connection);
        }
    }

    @Override
    public int getExitAnimation() {
        return 0;
    }

    @Override
    public void updateToolbar() {
        // Puts the pad back to plain hint text and shows the PIN reset disclaimer.
        mPinPad.setErrorText(null);
        mPinPad.setHintText(getString(R.string.pinpad_enter_current_or_temporary_pin));
        showErrorDialog(R.string.login_reset_pin_title, R.string.login_reset_pin_disclaimer);
    }

    private void setupPinPad() {
        // Called on init, on pause and before each login request, so each call resets the pad.
        // Short PINs are always accepted here, and the long-PIN setting only controls empty
        // bullets.
        mPinPad.setPINPadListener(this);

        mPinPad.setShowEmptyBullets(pinSettingsHolder.getSettings().isLongPINInUse());
        mPinPad.reset();
        mPinPad.setShortPinAllowed(true);
        mPinPad.setHintText(getString(R.string.pinpad_hint_enter_pin));
    }

    public static void start(Activity source) {
        Intent intent = Henson.with(source)
                .loginActivity()
                .build();
        // NEW_TASK with CLEAR_TASK drops every other activity in the task, so Back cannot return
        // to the screen that sent the user here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        source.startActivity(intent);
        overrideTransition(source, 0, 0);
    }

    @Override
    protected void onPause() {
        // Resetting on pause clears a partly typed PIN before the screen goes to the background.
        setupPinPad();
        super.onPause();
    }

    @Override
    public void onPinEntered(String pin) {
        // No request is sent without a network connection, which shows dialog 2, or without enough
        // free space, which shows a plain dialog.
        if (!DeviceUtils.hasNetworkConnection(LoginActivity.this)) {
            showErrorDialogWithAction(2, R.string.login_title, R.string.common_system_settings, R.string.common_ok, R.string.common_no_internet_connection);
            return;
        } else if (!DeviceUtils.hasEnoughFreeSpace(LoginActivity.this)) {
            showErrorDialog(R.string.app_name, R.string.common_not_enough_space);
            return;
        }
        // The pad is reset before the request starts, and the progress dialog stays up until
        // handleLoginResult or showError dismisses it.
        setupPinPad();
        showProgressDialogResId(R.string.login_progress_message);
        getPresenter().login(pin);
    }

    @Override
    public void onDialogExit(int action) {
        // Exiting dialog 4 or 5 goes on to the wallet, dialog 3 closes the screen, and dialog 2
        // does nothing.
        if (action == 5) {
            WalletActivity.start(LoginActivity.this);
            finish();
        } else if (action == 3) {
            finish();
        } else if (action == 4) {
            WalletActivity.start(LoginActivity.this);
            finish();
        }
    }

    @Override
    public void openSystemSettings(int action) {
        // The positive button: 5 goes to the wallet, 2 opens device settings, 3 developer
        // settings, and 4 clears the session and opens the store page without leaving this screen.
        if (action == 5) {
            WalletActivity.start(LoginActivity.this);
            finish();
        } else if (action == 2) {
            DeviceUtils.openSettings(this);
        } else if (action == 3) {
            DeviceUtils.openDeveloperSettings(this);
        } else if (action == 4) {
            walletState.clearSession();
            DeviceUtils.openAppStorePage(this);
        }
    }

    @Override
    public void onDialogCancel(int action) {
        // Cancel does the same as onDialogExit for every id.
        if (action == 5) {
            WalletActivity.start(LoginActivity.this);
            finish();
        } else if (action == 3) {
            finish();
        } else if (action == 4) {
            WalletActivity.start(LoginActivity.this);
            finish();
        }
    }

    /**
     * Later checks override earlier ones: the error's toString, then getErrorMessage's result,
     * then fixed texts for a locked account, an unsupported application, an inactive plugin or an
     * activation error. Some types end early with no generic dialog: a deleted wallet, an insecure
     * environment and a wrong PIN.
     */
    public void showError(Throwable error) {
        dismissProgressDialog();

        String message = error.toString();
        String errorMessage = getErrorMessage(error);
        if(errorMessage != null){
            message = errorMessage;
        }
        if (error instanceof AccountLockedException) {
            message = getString(R.string.login_error_account_locked);
        }
        if (error instanceof ApplicationNotSupportedException) {
            message = getString(R.string.login_error_application_not_supported);
        }
        if (error instanceof HCEPluginReactivationRequired) {
            message = getString(R.string.login_error_plugin_not_active);
        }
        if (error instanceof WalletDeletedOnServerException) {
            // ProcessPhoenix restarts the app process, so nothing else on this screen runs.
            ProcessPhoenix.triggerRebirth(this);
            return;
        }
        if (error instanceof InsecureEnvironmentException) {
            showErrorDialogOk(R.string.login_title, R.string.login_error_wallet_deactivation);
            return;
        }
        if (error instanceof ActivationException) {
            message = getString(ActivationErrorMapper.toErrorStringRes((ActivationException) error));
        }
        if (error instanceof WrongPinException) {
            // A wrong PIN only clears the pad and shows inline text, with no dialog.
            mPinPad.clear();
            mPinPad.setErrorText(getString(R.string.pinpad_error_invalid_pin));
            return;
        }

        if (error instanceof IOException) {
            // Only an IOException whose message is exactly SERVICE_NOT_AVAILABLE gets the Play
            // services text; any other keeps the message chosen above.
            if ("SERVICE_NOT_AVAILABLE".equals(error.getMessage())) {
                message = getString(R.string.google_play_services_service_not_available);
            }
        }
        showErrorDialog(R.string.login_title, R.string.login_error, message);
    }

    /**
     * Acts on the first flag that is set, in this order: isSound sends the user to replace a
     * temporary PIN, isVibration shows update dialog 4, isLight shows migration dialog 5, and none
     * goes to the wallet. For example, if isSound and isLight are both true, only the PIN change
     * happens.
     */
    public void handleLoginResult(ToggleState toggles) {
        dismissProgressDialog();
        if (toggles.isSound()) {
            ChangePINActivity.start(this, ChangePINActivity.PinChangeContext.TemporaryPINChange);
            finish();
        } else if (toggles.isVibration()) {
            dismissProgressDialog();
            showErrorDialogWithAction(4, R.string.login_title, R.string.login_application_update_now, R.string.login_application_update_later, R.string.login_application_update_available);
        } else if (toggles.isLight()) {
            dismissProgressDialog();
            showErrorDialogWithAction(5, R.string.app_name, R.string.common_ok, 0, R.string.migration_welcome_message);
        } else {
            WalletActivity.start(this);
            finish();
        }
    }

    @Override
    protected boolean isRootCheckEnabled() {
        // Turns off the base activity's root check for this screen only.
        return false;
    }
}
