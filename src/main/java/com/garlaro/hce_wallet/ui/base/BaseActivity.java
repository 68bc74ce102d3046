/*
 * Abstract base for the app's presenter-backed screens. It injects shared state, keeps screens
 * that implement AuthorizedCallbacks behind a valid session, reacts to root and emulation
 * broadcasts, and fills in the optional toolbar. It also offers helpers for dialogs, error text,
 * platform-check failures and the phone-state permission. onCreate, onStart and onResume are
 * final, and the create and resume paths run in a fixed order: injection, the login redirect, the
 * onInit or onAfterResume hook, then the authorized callback. The started and resumed flags, set
 * by the lifecycle methods, decide whether dialogs may be shown. The dialog ids given to
 * ErrorDialog are the ones that openSystemSettings, onDialogExit and onDialogCancel act on.
 */
package com.garlaro.hce_wallet.ui.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.garlaro.hce_wallet.WalletApplication;
import com.garlaro.hce_wallet.di.AppComponent;
import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.ui.main.WalletActivity;
import com.garlaro.hce_wallet.ui.pin.LoginActivity;
import com.garlaro.hce_wallet.ui.settings.SettingsActivity;
import com.garlaro.hce_wallet.ui.shared.dialog.ErrorDialog;
import com.garlaro.hce_wallet.ui.shared.dialog.ProgressDialog;
import com.garlaro.hce_wallet.use_cases.exceptions.MissingRequiredPermissionException;
import com.garlaro.hce_wallet.use_cases.exceptions.PlatformCheckException;
import com.garlaro.hce_wallet.utils.DeviceUtils;
import com.garlaro.hce_wallet.utils.Logger;
import com.garlaro.mvp.PresenterActivity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.inject.Provider;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import nucleus.presenter.Presenter;
import pl.sgb.wallet.R;

public abstract class BaseActivity<P extends Presenter> extends PresenterActivity<P> {

    /**
     * Request and dialog codes are kept distinct so each one can be told apart; 91 to 93 select a
     * settings screen in openSystemSettings.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 90;
    private static final int DIALOG_OPEN_SETTINGS = 91;
    private static final int DIALOG_OPEN_DEV_SETTINGS = 92;
    private static final int DIALOG_OPEN_NFC_SETTINGS = 93;
    private static final int REQUEST_READ_PHONE_STATE_PERM = 123;

    /**
     * Package-private so BaseActivityInjector can assign them; shouldRedirectToLogin reads them
     * right after the inject call in onCreate, so they must be set by then.
     */
    WalletSettingsStore storedState;
    Provider<SeitcPlugin> pluginProvider;
    SessionManager sessionState;
    OnboardingState registrationState;

    /**
     * Action held while the phone-state permission request is open; the next onResume runs it or
     * drops it.
     */
    private Runnable pendingPermissionAction;
    /**
     * Set once a denial comes back and the system would no longer show a rationale; nothing here
     * resets it, so later calls skip the request and show the rationale dialog instead.
     */
    private boolean permissionDenied;
    /**
     * started spans onStart to onStop and resumed spans onResume to onPause; dialogs need resumed,
     * and the security receiver also checks started.
     */
    private boolean started, resumed;

    /**
     * Reacts to either security action registered in onCreate: it resets the wallet through the
     * plugin on every broadcast, but warns only while started, and showDialogFragment drops the
     * warning unless the activity is also resumed.
     */
    private BroadcastReceiver securityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.logIntent(intent);
            pluginProvider.get().resetWallet();
            if (started) {
                showErrorDialogOk(R.string.app_name, R.string.common_malicious_behaviours_detected);
            }
        }
    };

    /**
     * Casts the application object, so this works only when the app runs as WalletApplication.
     */
    public AppComponent getAppComponent() {
        return ((WalletApplication) getApplication()).getGraph();
    }

    // ================================================================================
    // Lifecycle
    // ================================================================================

    @Override
    final protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.logMessage("onCreate " + getLocalClassName());

        ((WalletApplication) getApplication()).inject(this);

        // Injection must come first because this check reads sessionState and registrationState;
        // on a redirect the activity is already finishing, so the receiver, onInit and
        // onCreateAuthorized are all skipped.
        if (shouldRedirectToLogin()) {
            return;
        }

        // Both security actions go to one receiver, and LocalBroadcastManager delivers only
        // broadcasts sent within this process.
        if (isRootCheckEnabled()) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.syradex.mobile.seitc.api.ROOTED_ACTION");
            filter.addAction("com.syradex.mobile.seitc.api.EMULATION_ACTION");
            LocalBroadcastManager.getInstance(this).registerReceiver(securityReceiver, filter);
        }
        // Generic hook for every subclass, run before the authorized callback.
        onInit(savedInstanceState);
        // call onCreateAuthorized for appropriate activity
        if (this instanceof AuthorizedCallbacks) {
            Logger.logMessage("onCreateAuthorized: " + getClass().getSimpleName());
            ((AuthorizedCallbacks) this).onCreateAuthorized(savedInstanceState);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the subclass's onCreate has set its content view, so the toolbar views can be
        // found.
        updateToolbar();
    }

    private void updateToolbar() {
        // A layout without a toolbar panel is left untouched, even when hasToolbar returns true.
        if (findViewById(R.id.toolbar_panel) == null) return;
        if (!hasToolbar()) return;

        findViewById(R.id.toolbar_panel).setVisibility(View.VISIBLE);

        // Only setVisibility(VISIBLE) is called, so each element keeps the visibility its layout
        // gives it unless its hook returns true.
        if (hasBackButton()) {
            findViewById(R.id.toolbar_back_btn).setVisibility(View.VISIBLE);
        }

        // Logo and title are exclusive: when hasToolbarLogo is true, the title text is never set.
        if (hasToolbarLogo()) {
            findViewById(R.id.toolbar_logo).setVisibility(View.VISIBLE);
        } else {
            TextView title = (TextView) findViewById(R.id.toolbar_title);
            title.setText(getToolbarTitle());
            title.setVisibility(View.VISIBLE);
        }

        if (shouldShowLogout()) {
            findViewById(R.id.toolbar_logout_btn).setVisibility(View.VISIBLE);
        }

        if (hasSettingsButton()) {
            findViewById(R.id.toolbar_settings_btn).setVisibility(View.VISIBLE);
        }
    }

    protected boolean shouldShowLogout() {
        return sessionState.isValid()
            && sessionState.getStatus() == SessionManager.TokenStatus.Session; // show logout button only for session tokens
    }

    /**
     * Static, so it can apply a transition to any Activity, not only to this one.
     */
    public static void overrideTransition(Activity activity, int enter, int leave) {
        activity.overridePendingTransition(enter, leave);
    }

    @Optional
    @OnClick(R.id.toolbar_settings_btn)
    void onToolbarSettingsClick() {
        SettingsActivity.start(this);
    }

    @Optional
    @OnClick(R.id.toolbar_logout_btn)
    void onToolbarLogoutClick() {
        // The presenter must be a BaseRxPresenter or the cast fails; its logout clears the session
        // before LoginActivity starts, and this activity finishes whether or not a presenter
        // exists.
        final BaseRxPresenter presenter = (BaseRxPresenter) getPresenter();
        if (presenter != null) {
            presenter.logout();
        }
        LoginActivity.start(this);
        finish();
    }

    @Optional
    @OnClick(R.id.toolbar_back_btn)
    void onToolbarBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Finishes instead of taking the default back handling; the leave animation comes from
        // getExitAnimation, which is 0 (no animation) unless overridden.
        finish();
        overrideTransition(this, R.anim.nothing, getExitAnimation());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared here so that dialogs requested after pausing are dropped by showDialogFragment.
        resumed = false;
        Logger.logMessage("onPause " + getLocalClassName());
    }

    @Override
    protected void onDestroy() {
        Logger.logMessage("onDestroy " + getLocalClassName());

        if (isRootCheckEnabled()) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver((securityReceiver));
        }

        super.onDestroy();
    }

    // ================================================================================
    // Dialog
    // ================================================================================

    public void showErrorDialog(int title, int message, Object... params) {
        // The message is formatted with params, so a %1$s placeholder is filled from params[0];
        // every error dialog shares the error_dialog tag, so a new one replaces the one already
        // shown.
        Logger.logMessage(getString(title) + "/" + getString(message, params));
        showDialogFragment("error_dialog",
            ErrorDialog.newInstance(getString(title), getString(message, params), getString(R.string.common_ok), null, false, 0));
    }

    /**
     * dialogId is handed to the dialog; passing 0 for cancelMessage gives a null cancel label.
     */
    public void showErrorDialogWithAction(int dialogId, int title, int okMessage, int cancelMessage, int message, Object... params) {
        Logger.logMessage(dialogId + "/" + getString(title) + "/" + getString(message, params));
        showDialogFragment("error_dialog",
            ErrorDialog.newInstance(getString(title), getString(message, params), getString(okMessage),
                cancelMessage == 0 ? null : getString(cancelMessage), false, dialogId));
    }

    /**
     * Differs from showErrorDialog only in the boolean passed to ErrorDialog and in taking no
     * format arguments.
     */
    public void showErrorDialogOk(int title, int message) {
        Logger.logMessage(getString(title) + "/" + getString(message));
        showDialogFragment("error_dialog",
            ErrorDialog.newInstance(getString(title), getString(message), getString(R.string.common_ok), null, true, 0));
    }

    protected void showDialogFragment(String tag, DialogFragment dialogFragment) {
        // After onPause the activity may already have saved its state, and committing a fragment
        // transaction after that throws, so the dialog is dropped rather than queued.
        if (!resumed) {
            Logger.logMessage("window is not resumed");
            return;
        }

        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        final Fragment prev = getSupportFragmentManager().findFragmentByTag(tag);
        // Removing any dialog with the same tag in the same transaction keeps at most one dialog
        // per tag.
        if (prev != null) {
            ft.remove(prev);
        }

        try {
            // show() commits the transaction; a failure is only logged, so the caller gets no
            // signal that the dialog did not appear.
            dialogFragment.show(ft, tag);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    protected boolean isLoggedIn() {
        return sessionState.isValid();
    }

    // ================================================================================
    // Errors
    // ================================================================================

    public String getErrorMessage(Throwable error) {
        // Every error is logged, even one with no matching text. Returns null for an unrecognised
        // error, so callers need their own fallback: for example, an UnknownHostException gives
        // the connect-error string, while an IllegalStateException gives null.
        Logger.logException(error);

        if (error instanceof MissingRequiredPermissionException) {
            return getString(R.string.common_permissions_missing);
        }
        // instanceof also matches subclasses of these exception types.
        if (error instanceof SSLHandshakeException || error instanceof SSLPeerUnverifiedException) {
            return getString(R.string.common_ssl_handshake_error);
        }
        if (error instanceof ConnectException || error instanceof UnknownHostException || error instanceof SocketTimeoutException) {
            return getString(R.string.common_connect_error);
        }
        return null;
    }

    // ================================================================================
    // User state
    // ================================================================================

    public void handleSessionExpired() {
        Logger.logMessage("onSessionExpiredError");
        // The session is cleared before navigating, so the next screen finds no valid session.
        sessionState.clearSession();
        // A registration that is not yet activated goes back to WalletActivity with a toast, and
        // an activated one goes to login; this activity finishes in both cases.
        if (!registrationState.isActivated()) {
            Toast.makeText(this, R.string.wallet_registration_time_expired, Toast.LENGTH_LONG).show();
            WalletActivity.start(this);
        } else {
            LoginActivity.start(this);
        }
        finish();
    }

    // ================================================================================
    // Platform checker
    // ================================================================================

    protected void handlePlatformCheckError(PlatformCheckException exception) {
        // Each check result maps to one dialog, and a result with no case here shows nothing.
        switch (exception.getResult()) {
        case NetworkAvailability:
            // Here the confirm button reads system settings and the cancel button reads OK;
            // DIALOG_OPEN_SETTINGS is not handled in onDialogExit or onDialogCancel, so declining
            // leaves the activity open.
            showErrorDialogWithAction(DIALOG_OPEN_SETTINGS,
                R.string.app_name, R.string.common_system_settings, R.string.common_ok, R.string.common_no_internet_connection);
            break;
        case HasNFC:
            showErrorDialogOk(R.string.app_name, R.string.common_nfc_unavailable);
            break;
        case HasHCE:
            showErrorDialogOk(R.string.app_name, R.string.common_no_hce);
            break;
        case TrustedEnvironment:
            showErrorDialogOk(R.string.app_name, R.string.common_malicious_behaviours_detected);
            break;
        case InstalledByGooglePlay:
            showErrorDialogOk(R.string.app_name, R.string.common_not_from_play_store);
            break;
        case NFCIsEnabled:
            // With this id, both onDialogExit and onDialogCancel finish the activity, so declining
            // to open NFC settings closes the screen.
            showErrorDialogWithAction(DIALOG_OPEN_NFC_SETTINGS,
                R.string.app_name, R.string.common_nfc_settings, R.string.common_exit, R.string.common_nfc_disabled);
            break;
        case EnoughFreeSpace:
            showErrorDialogOk(R.string.app_name, R.string.common_not_enough_space);
            break;
        case GooglePlayServicesAvailability:
            // Google Play Services
            int errorCode = DeviceUtils.getPlayServicesStatus(this);
            if (errorCode != ConnectionResult.SUCCESS) {
                GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
                // A resolvable problem gets the library's own dialog, whose result arrives with
                // PLAY_SERVICES_RESOLUTION_REQUEST; any other problem gets an error dialog that
                // shows the library's error text.
                if (googleAPI.isUserResolvableError(errorCode)) {
                    googleAPI.showErrorDialogFragment(this, errorCode, PLAY_SERVICES_RESOLUTION_REQUEST);
                } else {
                    showErrorDialog(R.string.app_name, R.string.google_play_services_error_message, GoogleApiAvailability.getInstance().getErrorString(errorCode));
                }
            }
            break;
        case USBDebuggingDisabled:
            // Same layout as the network case, but with the developer-settings id, so exit or
            // cancel finishes the activity.
            showErrorDialogWithAction(DIALOG_OPEN_DEV_SETTINGS,
                R.string.app_name, R.string.common_system_settings, R.string.common_ok, R.string.common_usb_debugging_enabled);
            break;
        }
    }

    /**
     * Only activities implementing AuthorizedCallbacks are guarded; WalletActivity is exempt, and
     * RegistrationRequired screens are exempt until registration is activated. For example, a
     * RegistrationRequired screen with an activated registration and an invalid session is
     * redirected. A true result means LoginActivity was started and this activity finished, so
     * callers must stop their own work.
     */
    private boolean shouldRedirectToLogin() {
        if (!(this instanceof AuthorizedCallbacks)) {
            return false;
        }

        if (this instanceof WalletActivity) {
            return false;
        }

        // ignore registration
        if (this instanceof RegistrationRequired && !registrationState.isActivated()) {
            return false;
        }

        // redirect to login
        if (!sessionState.isValid()) {
            LoginActivity.start(this);
            finish();
            return true;
        }

        return false;
    }

    // ================================================================================
    // Callbacks
    // ================================================================================

    @Override
    final protected void onStart() {
        super.onStart();
        started = true;
        Logger.logMessage("onStart " + getLocalClassName());
    }

    @Override protected void onStop() {
        started = false;
        Logger.logMessage("onStop " + getLocalClassName());
        super.onStop();
    }

    /**
     * Dismisses any existing progress dialog first, and showDialogFragment also replaces the same
     * tag, so at most one progress dialog is shown; it is skipped unless resumed.
     */
    protected void showProgressDialog(String title, String message, boolean indeterminated) {
        dismissProgressDialog();
        showDialogFragment("progress_dialog", ProgressDialog.newInstance(title, message, indeterminated));
    }

    /**
     * Goes through showProgressDialogWithMessage, so the title is null and indeterminated is
     * false.
     */
    protected void showProgressDialogResId(int message) {
        showProgressDialogWithMessage(getString(message));
    }

    protected void showProgressDialogWithMessage(String message) {
        dismissProgressDialog();
        showProgressDialog(null, message, false);
    }

    protected void showPleaseWaitDialog() {
        dismissProgressDialog();
        showProgressDialog(null, getString(R.string.progress_please_wait), false);
    }

    protected void dismissProgressDialog() {
        // Looks the dialog up by tag in the fragment manager and does nothing when none is shown.
        final DialogFragment dialog = (DialogFragment) getSupportFragmentManager().findFragmentByTag("progress_dialog");
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    final protected void onResume() {
        super.onResume();

        // Set before any hook runs, so onAfterResume and onResumeAuthorized can show dialogs.
        resumed = true;

        Logger.logMessage("onResume " + getLocalClassName());

        if (shouldRedirectToLogin()) {
            return;
        }

        // A permission request pauses and then resumes the activity, so the pending action is
        // settled here. It runs if the permission is granted or permanently denied, and is
        // otherwise dropped; it is cleared in every case, so it runs at most once. For example, a
        // first denial that still allows a rationale leaves permissionDenied false, and the action
        // is discarded.
        if (pendingPermissionAction != null) {
            if (android.support.v4.content.ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                pendingPermissionAction.run();
            } else if (permissionDenied) {
                // permission permanently denied, run callback anyway
                pendingPermissionAction.run();
            }
            pendingPermissionAction = null;
        }

        // Runs after any pending permission action and before the authorized callback.
        onAfterResume();
        // call onResumeAuthorized for authorized activity
        if (this instanceof AuthorizedCallbacks) {
            ((AuthorizedCallbacks) this).onResumeAuthorized();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result of this request code is inspected; a denial is treated as
        // permanent when the system would no longer show a rationale for it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // check if permission is denied permanently
        if (requestCode == REQUEST_READ_PHONE_STATE_PERM && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_PHONE_STATE")) {
                permissionDenied = true;
            }
        }
    }

    /**
     * Returns true when the permission is already held, and then the caller runs its action
     * itself. False means the action was deferred to onResume or, after a permanent denial, not
     * kept; in that case the rationale dialog gets the permission group label as its format
     * argument.
     */
    protected boolean runWithPhoneStatePermission(Runnable action) {
        if (!DeviceUtils.hasPhoneStatePermission(this)) {
            if (permissionDenied) {
                showErrorDialog(R.string.app_name, R.string.common_permissions_rationale, DeviceUtils.getPermissionGroupLabel(this, "android.permission.READ_PHONE_STATE"));
            } else {
                // A second call before the next onResume overwrites the earlier pending action.
                pendingPermissionAction = action;
                ActivityCompat.requestPermissions(BaseActivity.this, new String[]{"android.permission.READ_PHONE_STATE"}, REQUEST_READ_PHONE_STATE_PERM);
            }
            return false;
        }
        return true;
    }

    /**
     * Only the NFC and developer-settings ids close the activity; any other id is ignored.
     */
    public void onDialogExit(int dialogId) {
        if (dialogId == DIALOG_OPEN_NFC_SETTINGS || dialogId == DIALOG_OPEN_DEV_SETTINGS) {
            finish();
        }
    }

    /**
     * Maps each settings dialog id to its screen; an unknown id does nothing.
     */
    public void openSystemSettings(int dialogId) {
        if (dialogId == DIALOG_OPEN_NFC_SETTINGS) {
            DeviceUtils.openNfcSettings(this);
        } else if (dialogId == DIALOG_OPEN_SETTINGS) {
            DeviceUtils.openSettings(this);
        } else if (dialogId == DIALOG_OPEN_DEV_SETTINGS) {
            DeviceUtils.openDeveloperSettings(this);
        }
    }

    /**
     * Same rule as onDialogExit: only the NFC and developer-settings ids finish the activity.
     */
    public void onDialogCancel(int dialogId) {
        if (dialogId == DIALOG_OPEN_NFC_SETTINGS || dialogId == DIALOG_OPEN_DEV_SETTINGS) {
            finish();
        }
    }

    // ================================================================================

    protected void onInit(Bundle savedInstanceState) {}

    /**
     * Called on every resume that is not redirected to login, before onResumeAuthorized.
     */
    protected void onAfterResume() {}

    /**
     * Read in both onCreate and onDestroy, so an override must give the same answer for the whole
     * life of the activity.
     */
    protected boolean isRootCheckEnabled() {
        return true; // check device by default
    }

    /**
     * Off by default; updateToolbar does nothing unless a subclass returns true and the layout has
     * toolbar_panel.
     */
    protected boolean hasToolbar() {
        return false;
    }

    /**
     * Only consulted when hasToolbar is true.
     */
    protected boolean hasBackButton() {
        return true;
    }

    /**
     * Shown only when hasToolbarLogo is false.
     */
    protected String getToolbarTitle() {
        return "";
    }

    protected boolean hasToolbarLogo() {
        return false;
    }

    protected boolean hasSettingsButton() {
        return false;
    }

    /**
     * Leave animation passed to overridePendingTransition in onBackPressed; 0 means none.
     */
    public int getExitAnimation() {
        return 0;
    }

    /**
     * Uses the given view's window token, so any view attached to this window will do.
     */
    protected void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public WalletSettingsStore getStoredState() {
        return storedState;
    }

}
