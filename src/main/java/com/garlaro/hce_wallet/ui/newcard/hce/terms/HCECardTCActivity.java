/*
 * Terms-and-conditions screen for a card. It shows the card's terms document in a web view, and it
 * enables the accept box and removes the overlay above it only once the page reaches its bottom,
 * or at once if there is no document. Ticking the box enables the next button, which asks
 * HCECardTCPresenter to record the approval, and the presenter answers with onTermsAccepted or
 * showError. Cancel and back both return to the wallet. The screen closes at start when the card
 * store holds no card that is neither physical nor terms-accepted.
 */
package com.garlaro.hce_wallet.ui.newcard.hce.terms;

import android.app.Activity;
import android.os.Bundle;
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

import com.f2prateek.dart.Dart;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.model.CardAuthState;
import com.garlaro.hce_wallet.state.stored.model.Card;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.ui.Henson;
import com.garlaro.hce_wallet.ui.base.AuthorizedCallbacks;
import com.garlaro.hce_wallet.ui.base.BaseActivity;
import com.garlaro.hce_wallet.ui.main.WalletActivity;
import com.garlaro.hce_wallet.ui.shared.widgets.TermsAndConditionsWebView;
import com.garlaro.hce_wallet.utils.DeviceUtils;
import com.garlaro.hce_wallet.utils.WebViewConfigurator;

import pl.sgb.wallet.R;

@RequiresPresenter(HCECardTCPresenter.class)
public class HCECardTCActivity extends BaseActivity<HCECardTCPresenter> implements AuthorizedCallbacks {

    @BindView(R.id.terms_webview) TermsAndConditionsWebView mTermsWebView;
    @BindView(R.id.progress_circle) ContentLoadingProgressBar mProgressBar;
    @BindView(R.id.terms_accept_checkbox) CheckBox mAcceptCheckBox;
    @BindView(R.id.next_btn) Button mNextButton;
    @BindView(R.id.checkbox_overlay) LinearLayout mCheckBoxOverlay;
    /**
     * Set by Dart from the required extra; it also selects the terms data loaded in
     * onCreateAuthorized.
     */
    CardId cardId;
    /**
     * Assigned by HCECardTCActivityFieldSetter, and it must be set before onCreateAuthorized runs,
     * because that method reads it straight away.
     */
    CardStore cardStore;
    /**
     * In this class the card is used only for its null check.
     */
    private Card card;

    @Override
    public void onCreateAuthorized(final Bundle savedState) {
        setContentView(R.layout.activity_card_terms_and_conditions);
        ButterKnife.bind(this);
        Dart.inject(this);

        // Only a card that is neither physical nor terms-accepted qualifies. The card sent to the
        // presenter on accept is the one named by the cardId extra.
        card = cardStore.findCard(CardAuthState.create().withPhysical(false).withTerms(false));
        // Finishing returns early, before any listener is bound or any terms are loaded.
        if (card == null) {
            finish();
            return;
        }
        tintProgressBar();

        setupTermsView();
        mProgressBar.show();

        // getCardData may return null, and showTerms treats that as having nothing to read.
        showTerms(cardStore.getCardData(cardId));
    }

    private void tintProgressBar() {
        com.afollestad.materialdialogs.internal.MDTintHelper.setTint(mProgressBar,
                android.support.v4.content.ContextCompat.getColor(this, R.color.colorPrimary));
    }

    private void setupTermsView() {
        // Reaching the bottom of the page unlocks the checkbox: it is enabled and the overlay that
        // otherwise catches taps on it is hidden.
        mTermsWebView.bindListener(new WebViewConfigurator.PageCallback() {
            @Override
            public void onBottomReached() {
                mAcceptCheckBox.setEnabled(true);
                mCheckBoxOverlay.setVisibility(View.GONE);
            }

            @Override
            public void onPageLoaded() {

            }
        }, mProgressBar);
    }

    private void showTerms(byte[] data) {
        // With no document, the bar is hidden here and the checkbox is unlocked the same way
        // onBottomReached does it, so the user can still accept.
        if (data == null) {
            mProgressBar.hide();
            mAcceptCheckBox.setEnabled(true);
            mCheckBoxOverlay.setVisibility(View.GONE);
            return;
        }
        // The bytes are sent base64-encoded with the encoding argument base64, so the HTML needs
        // no escaping; for example, the bytes of <p>Hi</p> become PHA+SGk8L3A+ followed by the
        // newline that Base64.DEFAULT adds.
        String summary = Base64.encodeToString(data, Base64.DEFAULT);
        mTermsWebView.loadData(summary, "text/html; charset=utf-8", "base64");
    }

    @OnClick(R.id.terms_accept_checkbox)
    void onCheckBoxClick() {
        // The next button follows the box, so unticking it disables the button again.
        boolean checked = mAcceptCheckBox.isChecked();
        mNextButton.setEnabled(checked);
    }

    @OnClick(R.id.checkbox_overlay)
    void onCheckBoxOverlayClick() {
        // A tap on the still-covered checkbox scrolls the page by one pixel and shows a toast
        // asking the user to read all of the text.
        mTermsWebView.scrollBy(0, 1);
        DeviceUtils.showToast(this, R.string.please_read_all_message);
    }

    @OnClick(R.id.next_btn)
    void onNextClick() {
        // Nothing happens unless the box is ticked; otherwise the progress dialog stays up until
        // showError dismisses it or onTermsAccepted finishes the screen.
        boolean checked = mAcceptCheckBox.isChecked();
        if (checked) {
            showProgressDialogResId(R.string.terms_and_conditions_card_activation_progress_message);
            // The presenter gets the id of the card whose terms are shown.
            getPresenter().setCardAndLoad(cardId);
        }
    }

    @OnClick(R.id.cancel_btn)
    void onCancelClick() {
        // Opens the wallet with both flags true and closes this screen; back takes the same path.
        WalletActivity.start(this, true, true);
        finish();
    }

    /**
     * Launch helper that passes cardId as the required extra and then applies the slide-in
     * transition to the calling activity.
     */
    public static void start(Activity activity, CardId cardId) {
        activity.startActivity(Henson.with(activity)
                .hceCardTCActivity()
                .cardId(cardId)
                .build());
        BaseActivity.overrideTransition(activity, R.anim.slide_in_from_right, R.anim.nothing);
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
        // Back behaves exactly like cancel.
        onCancelClick();
    }

    /**
     * Success path from the presenter: it opens the wallet and closes this screen.
     */
    void onTermsAccepted() {
        WalletActivity.start(this);
        finish();
    }

    void showError(Throwable throwable) {
        // The progress dialog from onNextClick is removed before the error dialog appears.
        dismissProgressDialog();

        String message = throwable.toString();
        String errorMessage = getErrorMessage(throwable);
        // getErrorMessage is preferred, with the exception's toString as the fallback; the result
        // is the single format argument of terms_and_conditions_error.
        message = errorMessage != null ? errorMessage : message;
        showErrorDialog(R.string.terms_and_conditions_title, R.string.terms_and_conditions_error, new Object[]{message});
    }

}
