/*
 * Settings screen that sends taps to the info screen, PIN change, adding a card and card
 * reordering, and runs wallet deactivation. onResumeAuthorized shows the reorder entry only when
 * there is more than one authorized card. Deactivation first asks for confirmation, then shows a
 * progress dialog and calls the presenter's reload. updateToolbar and showDeactivateError each
 * dismiss that progress dialog: the first restarts the app process, and the second shows an error.
 */
package com.garlaro.hce_wallet.ui.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.processphoenix.ProcessPhoenix;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.model.CardAuthState;
import com.garlaro.hce_wallet.ui.Henson;
import com.garlaro.hce_wallet.ui.base.AuthorizedCallbacks;
import com.garlaro.hce_wallet.ui.base.BaseActivity;
import com.garlaro.hce_wallet.ui.newcard.NewCardNavigator;
import com.garlaro.hce_wallet.ui.pin.ChangePINActivity;

import pl.sgb.wallet.R;

@nucleus.factory.RequiresPresenter(SettingsPresenter.class)
public class SettingsActivity extends BaseActivity<SettingsPresenter> implements AuthorizedCallbacks {

    public static void start(Activity activity) {
        activity.startActivity(Henson
                .with(activity)
                .gotoSettingsActivity()
                .build());
        overrideTransition(activity, R.anim.slide_in_from_right, R.anim.nothing);
    }

    /**
     * Read on each resume to count authorized cards, so it must be set before the first resume.
     */
    CardStore cardRepository;

    /**
     * The NewCardNavigator is taken from the Provider only when the add-card panel is tapped, not
     * when the activity is created.
     */
    javax.inject.Provider<NewCardNavigator> addCardProvider;

    @BindView(R.id.cards_order_panel)
    ViewGroup mCardsOrderPanel;

    @Override
    public void onCreateAuthorized(Bundle savedInstanceState) {
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
    }

    @Override
    public void onResumeAuthorized() {
        CardAuthState cardsAuthFilter = CardAuthState.create().withAuth(true);
        // Reordering needs at least two cards: with 0 or 1 authorized cards the panel is hidden,
        // and with 2 or more it is shown. This is checked again on every resume, so returning from
        // adding a card updates it.
        if (cardRepository.findCards(cardsAuthFilter).size() > 1) {
            mCardsOrderPanel.setVisibility(View.VISIBLE);
        } else {
            mCardsOrderPanel.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.info)
    void onInfoClick() {
        InfoActivity.start(this);
    }

    @OnClick(R.id.change_pin)
    void onChangePinClick() {
        ChangePINActivity.start(this, ChangePINActivity.PinChangeContext.Settings);
    }

    @OnClick(R.id.deactivate)
    void onDeactivateClick() {
        // Deactivation runs only on the positive button. No callback is set for the negative
        // button.
        new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
            .title(R.string.wallet_settings_deactivate_title)
            .content(R.string.wallet_settings_deactivate_warning)
            .positiveText(R.string.wallet_settings_deactivate_btn)
            .positiveColor(getResources().getColor(R.color.colorNegative))
            .negativeText(R.string.wallet_settings_deactivate_no)
            .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                    shouldRedirectToLogin();
                }
            })
            .show();
    }

    @OnClick(R.id.add_card_panel)
    void onAddCardClick() {
        addCardProvider.get().launch(this);
    }

    @OnClick(R.id.cards_order_panel)
    void onChangeCardsOrderClick() {
        ChangeCardsOrderActivity.start(this);
    }

    /**
     * Shows the progress message before asking the presenter to reload. It stays up until
     * updateToolbar or showDeactivateError dismisses it.
     */
    private void shouldRedirectToLogin() {
        showProgressDialogResId(R.string.progress_please_wait);
        getPresenter().reload();
    }

    /**
     * Ends deactivation on success: the progress dialog is dismissed first, then ProcessPhoenix
     * restarts the app in a new process, dropping all in-memory state.
     */
    void updateToolbar() {
        dismissProgressDialog();
        ProcessPhoenix.triggerRebirth(this);
    }

    /**
     * The error dialog shows getErrorMessage(e) when it is not null, and e.toString() otherwise.
     * For example, when getErrorMessage returns null for new IOException("timeout"), the dialog
     * shows "java.io.IOException: timeout".
     */
    void showDeactivateError(Throwable e) {
        dismissProgressDialog();
        String message = e.toString();
        String err = getErrorMessage(e);
        showErrorDialog(R.string.wallet_settings_deactivate_title,
                R.string.wallet_settings_deactivate_error, new Object[]{err == null ? message : err});
    }


    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.settings_title);
    }

    @Override
    public int getExitAnimation() {
        return R.anim.slide_out_to_right;
    }
}
