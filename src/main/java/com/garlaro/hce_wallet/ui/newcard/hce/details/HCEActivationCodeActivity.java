/*
 * Collects a user id and activation code, then runs HCE activation through the presenter under a
 * 60-second timeout. Before the first activation the license screen is opened with request code 1;
 * when it returns with terms stored, onActivityResult marks a pending activation that
 * onResumeAuthorized replays. The static activationDeadline and the TimeoutHandler track a running
 * activation: the deadline outlives activity recreation, and on resume the handler is reposted for
 * the time left or the timeout fires at once. Success, error and timeout each clear the deadline
 * and progress dialog, and success may hand off to WalletActivity.
 */
package com.garlaro.hce_wallet.ui.newcard.hce.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import nucleus.factory.RequiresPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.syradex.mobile.seitc.api.exceptions.ActivationException;
import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.PinAttemptCounter;
import com.garlaro.hce_wallet.ui.Henson;
import com.garlaro.hce_wallet.ui.base.BaseActivity;
import com.garlaro.hce_wallet.ui.base.RegistrationRequired;
import com.garlaro.hce_wallet.ui.main.WalletActivity;
import com.garlaro.hce_wallet.ui.newcard.hce.HCEPluginLicenseActivity;
import com.garlaro.hce_wallet.ui.shared.dialog.ErrorDialog;
import com.garlaro.hce_wallet.use_cases.exceptions.PlatformCheckException;
import com.garlaro.hce_wallet.use_cases.results.LockResult;
import com.garlaro.hce_wallet.utils.ActivationErrorMapper;
import com.garlaro.hce_wallet.utils.InputErrorWatcher;

import java.io.IOException;

import pl.sgb.wallet.R;

@RequiresPresenter(HCEActivationCodePresenter.class)
public class HCEActivationCodeActivity extends BaseActivity<HCEActivationCodePresenter> implements RegistrationRequired, ErrorDialog.DialogListener {

    /**
     * The three state holders are read by shouldRedirectToLogin, onActivityResult and
     * onActivateClick, so they must be set before those run.
     */
    SeitcPlugin hcePlugin;
    OnboardingState walletState;
    /**
     * hasAttempts on this decides whether a click opens the license screen or starts activation.
     */
    PinAttemptCounter storedState2;

    @BindView(R.id.user_id) EditText mUserId;
    @BindView(R.id.activation_code) EditText mActivationCode;

    @BindView(R.id.user_id_wrapper) TextInputLayout mUserIdWrapper;
    @BindView(R.id.activation_code_wrapper) TextInputLayout mActivationCodeWrapper;

    // Time (ms) after which a running activation counts as timed out; 0 when none is running.
    private static long activationDeadline;
    /**
     * Message what 0 is the timeout; it is posted when activation starts and removed on success,
     * error and pause.
     */
    private HCEActivationCodeActivity.TimeoutHandler timeoutHandler;

    /**
     * Set when returning from the license screen with terms stored, so activation resumes without
     * a second tap.
     */
    private boolean pendingActivation;

    @Override public void onCreateAuthorized(Bundle savedInstanceState) {
        // Created in onCreateAuthorized on the main thread, so the default Handler constructor
        // binds it to the main looper and timeouts run there.
        timeoutHandler = new HCEActivationCodeActivity.TimeoutHandler(this);
        setContentView(R.layout.activity_hce_activation_code);
        ButterKnife.bind(this);

        mUserId.addTextChangedListener(new InputErrorWatcher(mUserIdWrapper));
        mActivationCode.addTextChangedListener(new InputErrorWatcher(mActivationCodeWrapper));
    }

    @Override protected boolean hasToolbar() {
        return true;
    }

    @Override protected String getToolbarTitle() {
        return getString(R.string.add_hce_card_title);
    }

    @Override public int getExitAnimation() {
        return R.anim.slide_out_to_right;
    }

    /**
     * Success callback from the presenter: stops the timeout, then shouldRedirectToLogin opens the
     * wallet if stored and plugin state now show activation.
     */
    public void updateToolbar() {
        dismissProgressDialog();
        activationDeadline = 0;
        timeoutHandler.removeMessages(0);
        shouldRedirectToLogin();
    }

    public void onActivationError(Throwable t) {
        dismissProgressDialog();
        activationDeadline = 0;
        timeoutHandler.removeMessages(0);

        // The text starts as toString, is replaced by getErrorMessage when that is non-null, and
        // is overridden for ActivationException and for an IOException whose message is
        // SERVICE_NOT_AVAILABLE; later checks win.
        String message = t.toString();
        String error = getErrorMessage(t);
        if (error != null) {
            message = error;
        }

        if (t instanceof ActivationException) {
            message = getString(ActivationErrorMapper.toErrorStringRes((ActivationException) t));
        }

        if (t instanceof IOException) {
            if ("SERVICE_NOT_AVAILABLE".equals(t.getMessage())) {
                message = getString(R.string.google_play_services_service_not_available);
            }
        }

        showErrorDialog(R.string.add_hce_card_title, R.string.add_hce_card_activation_error, message);
    }

    @Override public void onResumeAuthorized() {
        // Order matters: a running activation's deadline wins over a pending one, and only with
        // neither is the platform checked again.
        if (activationDeadline > 0) {
            scheduleTimeout();
        } else if (pendingActivation) {
            triggerPendingActivation();
        } else {
            getPresenter().checkPlatform();
        }
    }

    /**
     * Returns true and leaves for WalletActivity when both stored and plugin state show
     * activation, or when plugin reactivation is required; the deadline is cleared so a later
     * resume does not reschedule the timeout.
     */
    private boolean shouldRedirectToLogin() {
        if (walletState.isActivated() && hcePlugin.isActivated()) {
            WalletActivity.start(this);
            finish();
            activationDeadline = 0;
            return true;
        }
        if (walletState.isPluginReactivationRequired()) {
            WalletActivity.start(this);
            finish();
            activationDeadline = 0;
            return true;
        }
        return false;
    }

    private void scheduleTimeout() {
        // E.g. activation started at T with deadline T+60000; resuming at T+20000 reposts the
        // message for about 40000 ms, while resuming at T+61000 reports the timeout immediately.
        if (System.currentTimeMillis() < activationDeadline) {
            // Activation still in progress. Reschedule timeout handler.
            timeoutHandler.sendEmptyMessageDelayed(0, activationDeadline - System.currentTimeMillis());
        } else {
            // Activation took too long. Display timeout error dialog.
            onTimeout();
        }
    }

    /**
     * Reached from the handler and from resume; cancelling stops the presenter's activation
     * request so its later result is not delivered here.
     */
    private void onTimeout() {
        dismissProgressDialog();
        activationDeadline = 0;
        getPresenter().cancelActivation();
        showErrorDialog(R.string.add_hce_card_title, R.string.add_hce_card_activation_timeout);
    }

    @Override protected void onPause() {
        // Removed so no timeout fires while paused; onResumeAuthorized reposts it from
        // activationDeadline.
        timeoutHandler.removeMessages(0);
        super.onPause();
    }

    /**
     * Checks and clears the flag together under the lock so one return from the license screen
     * triggers at most one activation.
     */
    private synchronized void triggerPendingActivation() {
        if (!pendingActivation) return;
        pendingActivation = false;
        runOnUiThread(new Runnable() {
            @Override public void run() {
                onActivateClick();
            }
        });
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one passed to HCEPluginLicenseActivity.start; the result code is
        // ignored and the stored state decides, so a cancel that stored nothing leaves no pending
        // activation.
        if (requestCode == 1) {
            pendingActivation = storedState2.hasAttempts();
        }
    }

    @OnEditorAction(R.id.activation_code) boolean onActivateEditorAction(int actionId) {
        // Only the GO action activates; returning false lets other actions keep their default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            onActivateClick();
            return true;
        } else {
            return false;
        }
    }

    @OnClick(R.id.activate_btn) void onActivateClick() {
        // Earlier field errors are cleared so only this validation's errors remain.
        mUserIdWrapper.setError(null);
        mUserIdWrapper.setErrorEnabled(false);
        mActivationCodeWrapper.setError(null);
        mActivationCodeWrapper.setErrorEnabled(false);

        // A set deadline means an activation already started; if it has meanwhile completed, go to
        // the wallet instead of activating again.
        if (activationDeadline > 0) {
            if (shouldRedirectToLogin()) {
                return;
            }
        }

        String userId = mUserId.getText().toString();
        String activationCode = mActivationCode.getText().toString();
        boolean error = false;
        // Both fields are checked before returning so both errors show at once.
        if (TextUtils.isEmpty(userId)) {
            mUserIdWrapper.setError(getString(R.string.add_hce_card_user_id_invalid));
            mUserIdWrapper.setErrorEnabled(true);
            error = true;
        }
        if (TextUtils.isEmpty(activationCode)) {
            mActivationCodeWrapper.setError(getString(R.string.add_hce_card_code_invalid));
            mActivationCodeWrapper.setErrorEnabled(true);
            error = true;
        }
        if (error) return;
        // Terms not yet stored: open the license screen for a result instead; activation restarts
        // from onActivityResult via pendingActivation.
        if (!storedState2.hasAttempts()) {
            HCEPluginLicenseActivity.start(this, 1, false);
        } else {
            showProgressDialogResId(R.string.add_hce_card_progress_message);
            // The deadline and the delayed message use the same 60000 ms, so the handler and the
            // resume check agree on when activation times out.
            activationDeadline = System.currentTimeMillis() + 60000L;
            timeoutHandler.sendEmptyMessageDelayed(0, 60000L);
            // The code field is cleared after its value was read into a local above, which goes to
            // the presenter.
            mActivationCode.setText(null);
            getPresenter().startActivation(userId, activationCode);
        }
    }

    public static void start(Activity context) {
        context.startActivity(Henson.with(context).gotoHCEActivationCodeActivity().build());
        overrideTransition(context, R.anim.slide_in_from_right, R.anim.nothing);
    }

    public void onCheckResult(LockResult result) {

    }

    public void onPlatformError(Throwable throwable) {
        // Only PlatformCheckException is handled; other errors are dropped here.
        if (throwable instanceof PlatformCheckException) {
            handlePlatformCheckError((PlatformCheckException) throwable);
        }
    }

    /**
     * Static nested class, so it refers to the activity only through its field.
     */
    private static class TimeoutHandler extends Handler {

        private HCEActivationCodeActivity activity;

        public TimeoutHandler(HCEActivationCodeActivity activity) {
            this.activity = activity;
        }

        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message triggers the timeout; this class only ever sends what 0.
            activity.onTimeout();
        }
    }
}
