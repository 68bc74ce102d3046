/*
 * Shows a card's stored terms read-only. Once authorized, it binds views, reads the cardId extra,
 * finds the card in CardStore and loads that card's stored bytes into a web view as base64 HTML.
 * An unknown card closes the screen, and start launches the screen with the id and a slide-in
 * transition.
 */
package com.garlaro.hce_wallet.ui.card.terms;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.util.Base64;

import nucleus.factory.RequiresPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.internal.MDTintHelper;
import com.f2prateek.dart.Dart;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.model.Card;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.state.stored.model.CardAuthState;
import com.garlaro.hce_wallet.ui.Henson;
import com.garlaro.hce_wallet.ui.base.AuthorizedCallbacks;
import com.garlaro.hce_wallet.ui.base.BaseActivity;
import com.garlaro.hce_wallet.ui.shared.widgets.TermsAndConditionsWebView;
import com.garlaro.hce_wallet.utils.WebViewConfigurator;

import pl.sgb.wallet.R;

@RequiresPresenter(CardTermsPresenter.class)
public class CardTermsActivity extends BaseActivity<CardTermsPresenter> implements AuthorizedCallbacks {
    @BindView(R.id.terms_webview) TermsAndConditionsWebView mTermsWebView;
    @BindView(R.id.progress_circle) ContentLoadingProgressBar mProgressBar;

    /**
     * Set through CardTermsActivityInjector, and needed before onCreateAuthorized runs.
     */
    CardStore cardStore;
    CardId cardId;

    Card card;

    @Override public void onCreateAuthorized(Bundle savedState) {
        setContentView(R.layout.activity_card_terms_read_only);
        ButterKnife.bind(this);
        // Fills cardId from the intent extras and throws if the extra is missing, so it has to
        // precede the lookup below.
        Dart.inject(this);

        card = cardStore.findCard(CardAuthState.create().withCardId(cardId));
        // With no matching card the activity finishes and returns before the tint, listener and
        // terms are set up.
        if(card == null) {
            finish();
            return;
        }
        byte[] terms = cardStore.getCardData(cardId);

        updateToolbar();
        shouldRedirectToLogin();
        // The spinner is shown before loading and is also handed to the web view listener;
        // showTerms hides it again when there is no data.
        mProgressBar.show();
        showTerms(terms);
    }

    @Override public void onResumeAuthorized() {
        // empty
    }

    private void updateToolbar() {
        MDTintHelper.setTint(mProgressBar, ContextCompat.getColor(this, R.color.colorPrimary));
    }

    private void shouldRedirectToLogin() {
        // Both callbacks are empty, so page-loaded and bottom-reached events cause no action here.
        WebViewConfigurator.PageCallback calback = new WebViewConfigurator.PageCallback() {

            @Override
            public void onPageLoaded() {
            }

            @Override
            public void onBottomReached() {
            }
        };

        mTermsWebView.bindListener(calback, mProgressBar);
    }

    private void showTerms(byte[] termsData) {
        if (termsData == null) {
            mProgressBar.hide();
        } else {
            // Base64 encoding with the "base64" flag passes the HTML to loadData without any
            // URL-encoding.
            mTermsWebView.loadData(Base64.encodeToString(termsData, Base64.DEFAULT), "text/html; charset=utf-8", "base64");
        }
    }

    /**
     * Henson's builder only offers build after cardId is set; the transition then slides the new
     * screen in with no exit animation.
     */
    public static void start(Activity activity, CardId cardId) {
        activity.startActivity(Henson.with(activity).gotoCardTermsActivity().cardId(cardId).build());
        BaseActivity.overrideTransition(activity, R.anim.slide_in_from_right, R.anim.nothing);
    }
}
