/*
 * Screen that registers one card. It reads the cardId extra, shows a progress message on a
 * ContentLoadingPanel and asks HCECardRegistrationPresenter to run the registration. The presenter
 * then calls back either onRegistrationCompleted, which opens the wallet and closes this screen,
 * or showError, which puts an error message on the panel. The panel's retry listener reruns the
 * same request with the same cardId, and back leaves for the wallet without waiting for a result.
 */
package com.garlaro.hce_wallet.ui.newcard.hce.registration;

import android.app.Activity;
import android.os.Bundle;

import nucleus.factory.RequiresPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.ui.Henson;
import com.garlaro.hce_wallet.ui.base.AuthorizedCallbacks;
import com.garlaro.hce_wallet.ui.base.BaseActivity;
import com.garlaro.hce_wallet.ui.main.WalletActivity;
import com.garlaro.hce_wallet.ui.shared.dialog.ErrorDialog;
import com.garlaro.hce_wallet.ui.shared.widgets.ContentLoadingPanel;

import pl.sgb.wallet.R;

@RequiresPresenter(HCECardRegistrationPresenter.class)
public class HCECardRegistrationActivity extends BaseActivity<HCECardRegistrationPresenter> implements AuthorizedCallbacks, ErrorDialog.DialogListener {

    @BindView(R.id.content_loading_panel) ContentLoadingPanel mContentLoadingPanel;
    CardId cardId;

    @Override
    public void onCreateAuthorized(final Bundle savedState) {
        setContentView(R.layout.activity_hce_card_registration);
        ButterKnife.bind(this);
        // Dart fills cardId here, so this call must run before startRegistration below, which
        // passes cardId to the presenter.
        Dart.inject(this);

        mContentLoadingPanel.setOnContentLoadingRetryListener(new ContentLoadingPanel.OnContentLoadingRetryListener() {
            @Override
            public void onRetry() {
                startRegistration();
            }
        });

        startRegistration();
    }

    /**
     * Launch helper: the intent carries cardId as the required extra, and the transition override
     * is applied to the calling activity after startActivity.
     */
    public static void start(Activity activity, CardId cardId) {
        activity.startActivity(Henson.with(activity)
                .hceCardRegistrationActivity()
                .cardId(cardId)
                .build());
        overrideTransition(activity, R.anim.slide_in_from_right, R.anim.nothing);
    }

    @Override
    public int getExitAnimation() {
        return R.anim.slide_out_to_right;
    }

    @Override
    public void onResumeAuthorized() {

    }

    @Override
    public void onBackPressed() {
        // Opens the wallet with the flags true, false and finishes, whether or not the
        // registration has returned.
        WalletActivity.start(this, true, false);
        finish();
    }

    void onRegistrationCompleted() {
        // Panel mode 0 is set before leaving; showError uses mode 2 and startRegistration uses
        // mode 1.
        mContentLoadingPanel.setMode(0);
        WalletActivity.start(this);
        finish();
    }

    /**
     * Called by the presenter for a failure that handleSessionError did not consume.
     */
    void showError(Throwable throwable) {
        String message = throwable.toString();
        String errorMessage = getErrorMessage(throwable);
        // getErrorMessage wins when it is non-null; otherwise the raw toString is shown, so an
        // IOException with the text timeout appears as java.io.IOException: timeout inside
        // card_registration_error_message.
        message = errorMessage != null ? errorMessage : message;

        mContentLoadingPanel.setMode(2);
        mContentLoadingPanel.setErrorMessage(getString(R.string.card_registration_error_message, message));
    }

    /**
     * Used both on first create and on retry; setCardAndLoad restarts the same presenter request,
     * so each retry sends the cardId that Dart injected.
     */
    private void startRegistration() {
        mContentLoadingPanel.setMode(1);
        mContentLoadingPanel.setProgressMessage(getString(R.string.wallet_registering_card_progress_message));
        getPresenter().setCardAndLoad(cardId);
    }

}
