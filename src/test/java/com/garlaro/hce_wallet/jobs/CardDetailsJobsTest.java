package com.garlaro.hce_wallet.jobs;

import static com.garlaro.hce_wallet.jobs.JobScreens.closeDialog;
import static com.garlaro.hce_wallet.jobs.AddCardJobsTest.follow;
import static com.garlaro.hce_wallet.jobs.JobScreens.click;
import static com.garlaro.hce_wallet.jobs.JobScreens.pin;
import static com.garlaro.hce_wallet.jobs.JobScreens.type;
import static com.garlaro.hce_wallet.jobs.JobScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garlaro.hce_wallet.JobTestBase;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.model.Card;
import com.garlaro.hce_wallet.state.stored.model.CardAuthState;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.ui.newcard.hce.registration.HCECardRegistrationActivity;
import com.garlaro.hce_wallet.state.stored.model.ServerConfiguration;
import com.garlaro.hce_wallet.ui.card.CardDetailsActivity;
import com.garlaro.hce_wallet.ui.card.delete.DeleteCardActivity;
import com.garlaro.hce_wallet.ui.card.details.CardDetailsTabFragment;
import com.garlaro.hce_wallet.ui.card.terms.CardTermsActivity;
import com.garlaro.hce_wallet.ui.card.transactions.FilterTransactionsActivity;
import com.garlaro.hce_wallet.ui.card.transactions.TransactionsFragment;
import com.garlaro.hce_wallet.ui.main.CardPagerCardFragment;
import com.garlaro.hce_wallet.ui.main.WalletActivity;
import com.garlaro.hce_wallet.ui.newcard.physical.authorization.OTPCardAuthorizationPresenter;
import com.garlaro.hce_wallet.ui.newcard.physical.details.AddPhysicalCardDetailsPresenter;
import com.garlaro.hce_wallet.ui.pin.LoginPresenter;
import com.garlaro.hce_wallet.ui.settings.ChangeCardsOrderActivity;
import com.garlaro.hce_wallet.ui.settings.SettingsActivity;
import com.garlaro.hce_wallet.use_cases.DigitizeCardUseCase;
import com.garlaro.hce_wallet.use_cases.LoginUseCase;
import com.garlaro.hce_wallet.use_cases.VerifyOtpUseCase;
import com.garlaro.hce_wallet.utils.touch.ItemTouchListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.sgb.wallet.R;

/** A logged-in wallet's cards: details with balance and credit data, transactions and filters, terms, deletion. */
public class CardDetailsJobsTest extends JobTestBase {

    private CardStore cards;
    private LoginUseCase login;

    /** An activated wallet with PIN 4821, logged in. */
    private void loggedIn() throws Exception {
        server.addWallet(app.getGraph().getState().getFingerprint(), "4821");
        server.addCreditRange("4");
        LoginPresenter lp = new LoginPresenter();
        app.getGraph().injectLoginPresenter(lp);
        login = ReflectionHelpers.getField(lp, "loginUseCase");
        ((OnboardingState) ReflectionHelpers.getField(login, "storedState")).startActivation();
        login.setPin("4821");
        login.loginAndSync();
        cards = app.getGraph().getStoredCards();
    }

    /** ... holding a debit and a credit card, added and authorized with their OTPs by the app's use cases. */
    private void walletWithTwoCards() throws Exception {
        loggedIn();
        AddPhysicalCardDetailsPresenter add = new AddPhysicalCardDetailsPresenter();
        app.getGraph().injectAddPhysicalCardDetailsPresenter(add);
        DigitizeCardUseCase digitize = ReflectionHelpers.getField(add, "addCardUseCase");
        OTPCardAuthorizationPresenter otp = new OTPCardAuthorizationPresenter();
        app.getGraph().injectOTPCardAuthorizationPresenter(otp);
        VerifyOtpUseCase verify = ReflectionHelpers.getField(otp, "confirmOtpUseCase");
        for (String pan : new String[] {"5500000000000004", "4111111111111111"}) {
            digitize.configure(pan, 12, 29, "123");
            digitize.digitizeCard();
        }
        for (Card c : cards.findCards(CardAuthState.create().withAuth(false))) {
            verify.setCorrelationIdAndOtp(c.getCorrelationId(), server.sentOtp(c.getCorrelationId()));
            verify.doWork();
        }
    }

    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) throws Exception {
        Object[] found = new Object[1];
        until(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void cardDetailsShowBalanceCreditAndFilteredTransactionsThenTheCardIsDeleted() throws Exception {
        walletWithTwoCards();
        List<Card> both = cards.findCards(CardAuthState.create().withAuth(true));
        assertEquals(2, both.size());
        Card debit = both.get(0), credit = both.get(1);
        assertEquals("1", credit.getTokenStatus());
        server.addTransaction(credit.getTokenId(), "Shop", -1250, "985", "P");
        server.addTransaction(credit.getTokenId(), "Bank", 5000, "985", "C");
        server.addTransaction(credit.getTokenId(), "Kiosk", -300, "985", "P");

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        until(() -> ((ViewPager) wallet.findViewById(R.id.view_pager)).getAdapter().getCount() == 2);
        ((ViewPager) wallet.findViewById(R.id.view_pager)).setCurrentItem(1);
        CardPagerCardFragment[] second = new CardPagerCardFragment[1];
        until(() -> {
            for (Fragment f : wallet.getSupportFragmentManager().getFragments())
                if (f instanceof CardPagerCardFragment && f.getView() != null && text(f, R.id.card_number).contains("1111")) second[0] = (CardPagerCardFragment) f;
            return second[0] != null;
        });
        second[0].getView().findViewById(R.id.details_btn).performClick();
        CardDetailsActivity details = follow(wallet, CardDetailsActivity.class);

        CardDetailsTabFragment tab = fragment(details, CardDetailsTabFragment.class);
        until(() -> tab.getView().findViewById(R.id.balance_content).getVisibility() == View.VISIBLE
                && tab.getView().findViewById(R.id.credit_card_content).getVisibility() == View.VISIBLE);
        assertEquals("34.50 PLN", text(tab, R.id.balance_amount));
        assertEquals("**** **** **** 1111", text(tab, R.id.credit_account_number));

        // three transactions; the filter by merchant keeps one
        TransactionsFragment history = fragment(details, TransactionsFragment.class);
        until(() -> history.getView().findViewById(R.id.filter_btn_panel).getVisibility() == View.VISIBLE);
        history.getView().findViewById(R.id.filter_btn).performClick();
        Intent filterIntent = Shadows.shadowOf(details).getNextStartedActivity();
        FilterTransactionsActivity filter = Robolectric.buildActivity(FilterTransactionsActivity.class, filterIntent).setup().get();
        TextView from = filter.findViewById(R.id.from_date_field), to = filter.findViewById(R.id.to_date_field);
        CharSequence monthAgo = from.getText(), today = to.getText();
        from.setText(today); // a range ending before it starts
        to.setText(monthAgo);
        click(filter, R.id.confirm_btn);
        assertEquals(app.getString(R.string.filter_transactions_invalid_date_range), closeDialog());
        from.setText(monthAgo);
        to.setText(today);
        type(filter, R.id.merchant_name_field, "shop");
        click(filter, R.id.confirm_btn);
        Shadows.shadowOf(details).receiveResult(filterIntent, Shadows.shadowOf(filter).getResultCode(), Shadows.shadowOf(filter).getResultIntent());
        until(() -> history.getView().findViewById(R.id.filter_layout).getVisibility() == View.VISIBLE);
        assertEquals(1, ((RecyclerView) history.getView().findViewById(R.id.filtered_transactions_list)).getAdapter().getItemCount());

        tab.getView().findViewById(R.id.terms_link).performClick();
        assertTrue(!follow(details, CardTermsActivity.class).isFinishing());

        // deleting the card asks for the PIN: a wrong one is refused, the right one removes it
        tab.getView().findViewById(R.id.remove_card_btn).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        DeleteCardActivity delete = follow(details, DeleteCardActivity.class);
        pin(delete, "1234");
        until(() -> app.getString(R.string.pinpad_error_invalid_pin).equals(((TextView) delete.findViewById(R.id.error_text)).getText().toString()));
        pin(delete, "4821");
        follow(delete, WalletActivity.class);
        assertEquals(1, cards.findCards(CardAuthState.create().withAuth(true)).size());
        assertEquals(debit.getTokenId(), cards.findCards(CardAuthState.create().withAuth(true)).get(0).getTokenId());
    }

    @Test
    public void cardsLongOutOfUseAreHiddenAtLoginExceptCreditCards() throws Exception {
        walletWithTwoCards();
        List<Card> both = cards.findCards(CardAuthState.create().withAuth(true));
        // the bank restricts both cards; this wallet hides unused cards at once (a period of 0 days)
        server.setCardStatus(both.get(0).getTokenId(), "3");
        server.setCardStatus(both.get(1).getTokenId(), "3");
        ServerConfiguration config = app.getGraph().getStoredSettings().load();
        config.setCardVisibilityPeriodDays(0);
        app.getGraph().getStoredSettings().save(config);
        login.loginAndSync(); // takes the new status
        assertEquals(2, cards.findCards(CardAuthState.create().withAuth(true)).size());
        Thread.sleep(1100);
        login.loginAndSync(); // a second later the debit card is hidden on the server and removed here
        List<Card> left = cards.findCards(CardAuthState.create().withAuth(true));
        assertEquals(1, left.size());
        assertEquals("C", left.get(0).getCardType());
        assertEquals("3", left.get(0).getTokenStatus());
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        until(() -> ((ViewPager) wallet.findViewById(R.id.view_pager)).getAdapter().getCount() == 1);
    }

    @Test
    public void virtualCardIsRegisteredAndOnRemovalHiddenFromThePlugin() throws Exception {
        loggedIn();
        // the card the SDK's activation hands over (the activation itself stops at the SDK, see AddCardJobsTest)
        CardId hce = CardId.createFromVCardId("0102030405060708");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HCECardRegistrationActivity.start(from, hce);
        follow(follow(from, HCECardRegistrationActivity.class), WalletActivity.class);
        // stored (reading it back asks the SDK for the card's profile, CardStoreImpl.findCards -> getCard: no kit here)
        cards.removeCard(hce);
        assertEquals(1, app.getGraph().getPluginRegistry().getRemovedCards().size());
        assertTrue("0102030405060708".equalsIgnoreCase(app.getGraph().getPluginRegistry().getRemovedCards().get(0)));
    }

    /** The last digits of each card page of the wallet's pager, in pager order. */
    private static List<String> pager(WalletActivity wallet) {
        ViewPager pager = wallet.findViewById(R.id.view_pager);
        List<String> order = new ArrayList<>();
        for (int p = 0; p < pager.getAdapter().getCount(); p++) {
            Fragment page = (Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, p);
            String number = page.getView() == null ? "" : text(page, R.id.card_number);
            order.add(number.substring(Math.max(0, number.length() - 4)));
        }
        return order;
    }

    @Test
    public void cardsOrderChangedInSettingsShowsInTheWalletPagerAndStays() throws Exception {
        walletWithTwoCards();
        ActivityController<WalletActivity> screen = Robolectric.buildActivity(WalletActivity.class).setup();
        WalletActivity wallet = screen.get();
        until(() -> pager(wallet).equals(Arrays.asList("0004", "1111")));

        click(wallet, R.id.toolbar_settings_btn);
        screen.pause();
        SettingsActivity settings = follow(wallet, SettingsActivity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.cards_order_panel).getVisibility()); // two cards: the order row
        click(settings, R.id.item_cards_order);
        ChangeCardsOrderActivity order = follow(settings, ChangeCardsOrderActivity.class);
        RecyclerView list = order.findViewById(R.id.cards_list);
        until(() -> list.getChildCount() == 2);
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.masked_card_number)).getText().toString().endsWith("0004"));
        assertTrue(((TextView) list.getChildAt(1).findViewById(R.id.masked_card_number)).getText().toString().endsWith("1111"));
        ((ItemTouchListener) list.getAdapter()).onItemMove(0, 1); // dragging the first card below the second

        screen.resume(); // back on the wallet screen
        until(() -> pager(wallet).equals(Arrays.asList("1111", "0004")));
        WalletActivity reopened = Robolectric.buildActivity(WalletActivity.class).setup().get();
        until(() -> pager(reopened).equals(Arrays.asList("1111", "0004")));
    }
}
