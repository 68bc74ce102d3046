package com.garlaro.hce_wallet.ui.main;

import android.app.Activity;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.state.stored.model.Card;
import com.garlaro.hce_wallet.state.stored.model.CardAuthState;
import com.garlaro.hce_wallet.ui.newcard.NewCardNavigator;
import com.garlaro.hce_wallet.ui.newcard.physical.authorization.OTPCardAuthorizationActivity;
import com.garlaro.hce_wallet.ui.newcard.physical.terms.PhysicalCardTCActivity;
import com.garlaro.hce_wallet.ui.pin.ChangePINActivity;
import com.garlaro.hce_wallet.ui.pin.LoginActivity;

/**
 * Decides from the onboarding step and the session where the wallet screen sends the user before
 * it shows the cards.
 */
public class WalletNavigator {

	OnboardingState walletState;
	SessionManager sessionManager;
	CardStore cardStore;
	WalletSettingsStore walletSettings;
	SeitcPlugin plugin;

	/**
	 * Opens the screen the current step needs. Returns false when nothing was opened and the
	 * wallet screen shows the cards.
	 */
	public boolean navigate(Activity from, NewCardNavigator newCardNavigator) {
		switch (walletState.getCurrentStep()) {
		case LoginWithTemporaryPin:
		case LoginToReactivatePlugin:
			LoginActivity.start(from);
			return true;
		case RegisterAndChangePin:
			ChangePINActivity.start(from, ChangePINActivity.PinChangeContext.WalletRegistration);
			return true;
		case StartActivation:
			newCardNavigator.launch(from);
			return true;
		default:
			if (!sessionManager.isValid()) {
				LoginActivity.start(from);
				return true;
			}
			// A further physical card added to the activated wallet waits for its terms or its
			// authorization as the first one does.
			if (cardStore.findCard(CardAuthState.create().withPhysical(true).withAuth(false)) == null) {
				return false;
			}
			// falls through
		case FinishAddingFirstPhysicalCard:
			// The physical card still waiting for its terms or its authorization.
			Card card = cardStore.findCard(CardAuthState.create().withPhysical(true).withAuth(false));
			if (!card.isTermsOfUseAccepted()) {
				PhysicalCardTCActivity.start(from, card.getCardId());
			} else {
				OTPCardAuthorizationActivity.start(from, card.getCardId());
			}
			return true;
		}
	}
}
