/*
 * Asks for the user's PIN to confirm removal of one card and hands the request to its presenter.
 * After authorization the cardId extra is injected and the PIN pad is configured. Entering a PIN
 * resets the pad, shows a progress dialog and starts the deletion. The presenter answers with
 * shouldRedirectToLogin on success, or with onRemoveCardError, which marks the pad for a
 * WrongPinException and shows an error dialog otherwise.
 */
package com.garlaro.hce_wallet.ui.card.delete;

import android.app.Activity;
import android.os.Bundle;

import nucleus.factory.RequiresPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.ui.Henson;
import com.garlaro.hce_wallet.ui.base.AuthorizedCallbacks;
import com.garlaro.hce_wallet.ui.base.BaseActivity;
import com.garlaro.hce_wallet.ui.main.WalletActivity;
import com.garlaro.hce_wallet.ui.shared.widgets.PINPadView;
import com.garlaro.hce_wallet.wsapi.exceptions.WrongPinException;

import pl.sgb.wallet.R;

@RequiresPresenter(DeleteCardPresenter.class)
public class DeleteCardActivity extends BaseActivity<DeleteCardPresenter> implements AuthorizedCallbacks, PINPadView.PINPadListener {

    CardId cardId;

    @BindView(R.id.pinpad) PINPadView mPinPad;

    /**
     * Set by DeleteCardActivityInjector and read in setupPinPad, so it must be assigned before
     * onCreateAuthorized runs.
     */
    WalletSettingsStore securitySettings;

    @Override
    public void onCreateAuthorized(Bundle savedInstanceState) {
        setContentView(R.layout.activity_delete_card);
        ButterKnife.bind(this);
        Dart.inject(this);

        setupPinPad();
    }

    private void setupPinPad() {
        mPinPad.setPINPadListener(this);
        // Empty bullets are shown only when the settings report a long PIN in use.
        mPinPad.setShowEmptyBullets(securitySettings.getSettings().isLongPINInUse());
        mPinPad.clear();
        mPinPad.setOnCancelClickListener((view) -> finish());
        mPinPad.setShortPinAllowed(true);
        mPinPad.setHintText(getString(R.string.pinpad_hint_remove_card));
    }

    @Override
    public void onResumeAuthorized() {
    }

    @Override public void updateToolbar() {
        // Do nothing
    }

    public static void start(Activity activity, CardId cardId) {
        activity.startActivity(Henson.with(activity).gotoDeleteCardActivity().cardId(cardId).build());
        overrideTransition(activity, R.anim.slide_in_from_right, R.anim.nothing);
    }

    @Override
    public void onPinEntered(String pin) {
        // Reconfiguring the pad clears the entered digits, so a retry after a wrong PIN starts
        // from an empty pad.
        setupPinPad();
        showProgressDialogResId(R.string.card_removal_progress);
        getPresenter().deleteCard(cardId, pin);
    }

    public void onRemoveCardError(Throwable throwable) {
        dismissProgressDialog();

        // The throwable's own text is the fallback, replaced when getErrorMessage returns a
        // non-null message.
        String message = throwable.toString();

        String errorMessage = getErrorMessage(throwable);
        if(errorMessage != null) {
            message = errorMessage;
        }

        // A wrong PIN keeps the user on the pad for another try. The computed message is used only
        // in the dialog branch.
        if (throwable instanceof WrongPinException) {
            mPinPad.setErrorText(getString(R.string.pinpad_error_invalid_pin));
        } else {
            showErrorDialog(R.string.app_name, R.string.card_removal_error, message);
        }
    }

    /**
     * Called by the presenter after a successful deletion. It opens WalletActivity and closes this
     * screen, rather than only closing it.
     */
    public void shouldRedirectToLogin() {
        dismissProgressDialog();
        WalletActivity.start(this);
        finish();
    }

    @Override
    public int getExitAnimation() {
        return R.anim.slide_out_to_right;
    }

}
