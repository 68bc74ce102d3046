package com.garlaro.hce_wallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.SessionManagerFactory;
import com.garlaro.hce_wallet.state.SessionValidator;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.model.Card;
import com.garlaro.hce_wallet.ui.main.WalletNavigator;
import com.garlaro.hce_wallet.ui.main.WalletNavigatorFactory;
import com.garlaro.hce_wallet.ui.main.WalletNavigatorInjector;
import com.garlaro.hce_wallet.ui.newcard.NewCardNavigator;
import com.garlaro.hce_wallet.ui.newcard.NewCardNavigatorFactory;
import com.garlaro.hce_wallet.ui.newcard.physical.authorization.OTPCardAuthorizationActivity;
import com.garlaro.hce_wallet.ui.newcard.physical.details.AddPhysicalCardDetailsActivity;
import com.garlaro.hce_wallet.ui.newcard.physical.terms.PhysicalCardTCActivity;
import com.garlaro.hce_wallet.ui.pin.ChangePINActivity;
import com.garlaro.hce_wallet.ui.pin.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Proxy;

import javax.inject.Provider;

@RunWith(RobolectricTestRunner.class)
public class UiTest {

    /** An interface implementation answering the given method names, and a default otherwise. */
    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, final Object... answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            for (int i = 0; i < answers.length; i += 2) {
                if (answers[i].equals(method.getName())) {
                    return answers[i + 1];
                }
            }
            Class<?> r = method.getReturnType();
            return r == boolean.class ? (Object) Boolean.FALSE : r == int.class ? (Object) 0 : r == long.class ? (Object) 0L : null;
        });
    }

    // ---------------------------------------------------------------- wallet routing

    private static Intent route(OnboardingState.OnboardingStep step, boolean sessionValid, Card pendingCard, boolean[] opened) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WalletNavigator navigator = WalletNavigatorFactory.newInstance();
        WalletNavigatorInjector.injectWalletState(navigator, fake(OnboardingState.class, "getCurrentStep", step));
        SessionManager session = SessionManagerFactory.provideInstance(() -> fake(SessionValidator.class, "isValid", sessionValid));
        if (sessionValid) {
            session.setToken("token", SessionManager.TokenStatus.Session);
        }
        WalletNavigatorInjector.injectSessionManager(navigator, session);
        WalletNavigatorInjector.injectCardStore(navigator, fake(CardStore.class, "findCard", pendingCard));
        SeitcPlugin plugin = fake(SeitcPlugin.class);
        Provider<SeitcPlugin> pluginProvider = () -> plugin;
        Provider<OnboardingState> stateProvider = () -> fake(OnboardingState.class);
        NewCardNavigator newCard = NewCardNavigatorFactory.newNavigator(pluginProvider, stateProvider);
        opened[0] = navigator.navigate(from, newCard);
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void walletRoutesEachOnboardingStep() {
        boolean[] opened = new boolean[1];
        assertEquals(LoginActivity.class.getName(), target(route(OnboardingState.OnboardingStep.LoginWithTemporaryPin, true, null, opened)));
        assertTrue(opened[0]);
        assertEquals(LoginActivity.class.getName(), target(route(OnboardingState.OnboardingStep.LoginToReactivatePlugin, true, null, opened)));
        assertEquals(ChangePINActivity.class.getName(), target(route(OnboardingState.OnboardingStep.RegisterAndChangePin, false, null, opened)));
        // Without HCE the new-card flow starts with a physical card.
        assertEquals(AddPhysicalCardDetailsActivity.class.getName(), target(route(OnboardingState.OnboardingStep.StartActivation, false, null, opened)));

        Card card = new Card();
        assertEquals(PhysicalCardTCActivity.class.getName(), target(route(OnboardingState.OnboardingStep.FinishAddingFirstPhysicalCard, false, card, opened)));
        card.setTermsOfUseAccepted(true);
        assertEquals(OTPCardAuthorizationActivity.class.getName(), target(route(OnboardingState.OnboardingStep.FinishAddingFirstPhysicalCard, false, card, opened)));
    }

    @Test
    public void activatedWalletNeedsASessionToShowItsCards() {
        boolean[] opened = new boolean[1];
        assertEquals(LoginActivity.class.getName(), target(route(OnboardingState.OnboardingStep.Nothing, false, null, opened)));
        assertTrue(opened[0]);
        assertNull(target(route(OnboardingState.OnboardingStep.Nothing, true, null, opened)));
        assertFalse(opened[0]);
    }
}
