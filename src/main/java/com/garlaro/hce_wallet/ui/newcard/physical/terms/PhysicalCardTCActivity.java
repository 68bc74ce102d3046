/*
 * Shows a physical card's terms and conditions and lets the user accept or cancel the card.
 * onCreateAuthorized looks up the card, loads the stored terms HTML into a WebView, and keeps the
 * accept checkbox disabled behind an overlay until the WebView reports that the bottom was
 * reached. Checking the box enables Next. Next, Cancel and Back show a wait dialog and pass the
 * card's correlation id to PhysicalCardTCPresenter. The presenter then calls back into
 * updateToolbar, shouldRedirectToLogin or the show*Error methods.
 */
package com.garlaro.hce_wallet.ui.newcard.physical.terms;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import nucleus.factory.RequiresPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.internal.MDTintHelper;
import com.f2prateek.dart.Dart;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.model.Card;
import com.garlaro.hce_wallet.state.stored.model.CardAuthState;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.ui.Henson;
import com.garlaro.hce_wallet.ui.base.BaseActivity;
import com.garlaro.hce_wallet.ui.base.RegistrationRequired;
import com.garlaro.hce_wallet.ui.main.WalletActivity;
import com.garlaro.hce_wallet.ui.shared.dialog.ErrorDialog;
import com.garlaro.hce_wallet.ui.shared.widgets.TermsAndConditionsWebView;
import com.garlaro.hce_wallet.utils.DeviceUtils;
import com.garlaro.hce_wallet.utils.WebViewConfigurator;

import pl.sgb.wallet.R;

@RequiresPresenter(PhysicalCardTCPresenter.class)
public class PhysicalCardTCActivity extends BaseActivity<PhysicalCardTCPresenter> implements RegistrationRequired, ErrorDialog.DialogListener {

    /**
     * Set from the required intent extra by Dart.inject in onCreateAuthorized.
     */
    CardId cardId;

    CardStore cardStore;

    @BindView(R.id.terms_webview) TermsAndConditionsWebView mTermsWebView;
    @BindView(R.id.progress_circle) ContentLoadingProgressBar mProgressBar;
    @BindView(R.id.terms_accept_checkbox) CheckBox mAcceptCheckBox;
    @BindView(R.id.checkbox_overlay) LinearLayout mCheckBoxOverlay;
    @BindView(R.id.next_btn) Button mNextButton;

    /**
     * Looked up in onCreateAuthorized; Next and Cancel send its correlation id to the presenter.
     */
    Card card;

    @Override
    public void onCreateAuthorized(Bundle bundle) {
        setContentView(R.layout.activity_card_terms_and_conditions);
        ButterKnife.bind(this);
        // Must run before the lookup below, which reads cardId.
        Dart.inject(this);

        // The query asks for a card with this id that is physical and has no accepted terms; when
        // the store returns none, the screen closes without further setup.
        card = cardStore.findCard(CardAuthState.create().withCardId(cardId).withPhysical(true).withTerms(false));

        if (card == null) {
            finish();
            return;
        }

        byte[] cardData = cardStore.getCardData(cardId);
        setupProgressBar();
        setupTermsWebView();
        // The spinner shows while the terms load; loadTerms hides it directly when there is no
        // data.
        mProgressBar.show();
        loadTerms(cardData);
    }

    private void setupProgressBar() {
        MDTintHelper.setTint(mProgressBar, ContextCompat.getColor(this, R.color.colorPrimary));
    }

    private void setupTermsWebView() {
        mTermsWebView.bindListener(new WebViewConfigurator.PageCallback() {
            @Override
            public void onBottomReached() {
                // Reaching the end of the terms unlocks the checkbox and removes the overlay that
                // intercepts taps on it.
                mAcceptCheckBox.setEnabled(true);
                mCheckBoxOverlay.setVisibility(View.GONE);
            }

            @Override
            public void onPageLoaded() {
                // Each newly loaded page locks acceptance again until its bottom is reached.
                resetAcceptCheckBox();
            }
        }, mProgressBar);
    }

    /**
     * The net effect is that the checkbox ends disabled and the overlay ends visible.
     */
    private void resetAcceptCheckBox() {
        mAcceptCheckBox.setEnabled(true);
        mAcceptCheckBox.setEnabled(false);
        mCheckBoxOverlay.setVisibility(View.GONE);
        mCheckBoxOverlay.setVisibility(View.VISIBLE);
    }

    private void loadTerms(byte[] cardData) {
        if (cardData == null) {
            // No terms to show, so accepting is allowed right away
            mProgressBar.hide();
            mAcceptCheckBox.setEnabled(true);
            mCheckBoxOverlay.setVisibility(View.GONE);
            return;
        }

        // The bytes are passed as base64, so the WebView decodes them itself and characters such
        // as '#' or '%' in the HTML are not read as URL syntax.
        String encodedHtml = Base64.encodeToString(cardData, Base64.DEFAULT);
        mTermsWebView.loadData(encodedHtml, "text/html; charset=utf-8", "base64");
    }

    @Override
    public void onResumeAuthorized() {
        // Nothing to do
    }

    @Override
    public void onBackPressed() {
        onCancelClick();
    }

    @OnClick(R.id.terms_accept_checkbox)
    void onCheckBoxClick() {
        // Next is enabled only while the box is checked, and unchecking disables it again.
        mNextButton.setEnabled(mAcceptCheckBox.isChecked());
    }

    @OnClick(R.id.checkbox_overlay)
    void onCheckBoxOverlayClick() {
        // A one-pixel scroll nudges the WebView, and the toast asks the user to read to the end
        // before accepting.
        mTermsWebView.scrollBy(0, 1);
        DeviceUtils.showToast(this, R.string.please_read_all_message);
    }


    @OnClick(R.id.next_btn)
    void onNextClick() {
        // This guard stops an approval from starting when Next is clicked while the box is
        // unchecked.
        if (!mAcceptCheckBox.isChecked()) {
            return;
        }

        showPleaseWaitDialog();
        getPresenter().approveTerms(card.getCorrelationId());
    }

    @OnClick(R.id.cancel_btn)
    void onCancelClick() {
        // No confirmation is asked, so the cancel request starts at once, including when Back is
        // pressed.
        showPleaseWaitDialog();
        getPresenter().cancelCard(card.getCorrelationId());
    }

    public static void start(Activity activity, CardId cardId) {
        activity.startActivity(Henson.with(activity).gotoPhysicalCardTCActivity().cardId(cardId).build());
        // Called right after startActivity so the slide-in animation applies to this launch.
        overrideTransition(activity, R.anim.slide_in_from_right, R.anim.nothing);
    }

    /**
     * Called after a successful cancel, it shows the cancel-success message in a dialog with
     * action code 2, and exiting that dialog in onDialogExit returns to the wallet.
     */
    public void updateToolbar() {
        dismissProgressDialog();
        showErrorDialogWithAction(2, R.string.physical_card_terms_title, R.string.common_ok, 0, R.string.physical_card_add_cancel_success);
    }

    public void showCancelError(Throwable error) {
        dismissProgressDialog();
        String errorString = error.toString();
        // getErrorMessage may return null, and the dialog then falls back to the exception's
        // toString, which holds the class name and message.
        String errorMsg = getErrorMessage(error);

        showErrorDialog(R.string.physical_card_terms_title, R.string.physical_card_add_cancel_error, errorMsg != null ? errorMsg : errorString);
    }

    public void showApprovalError(Throwable error) {
        dismissProgressDialog();
        String errorString = error.toString();
        String errorMsg = getErrorMessage(error);

        showErrorDialog(R.string.physical_card_terms_title, R.string.physical_card_terms_approval_error, errorMsg != null ? errorMsg : errorString);
    }

    /**
     * Called after terms approval succeeds, it drops the wait dialog, opens WalletActivity and
     * closes this screen.
     */
    public void shouldRedirectToLogin() {
        dismissProgressDialog();
        WalletActivity.start(this);
        finish();
    }

    @Override
    public void onDialogExit(int code) {
        // Only code 2, the code updateToolbar uses, navigates away; any other code leaves the
        // screen open.
        if (code == 2) {
            WalletActivity.start(this);
            finish();
        }
    }

    @Override
    public void openSystemSettings(int code) {
        // This is handled like a dialog exit, so code 2 also returns to the wallet.
        onDialogExit(code);
    }

    @Override
    public void onDialogCancel(int i) {
    }
}
