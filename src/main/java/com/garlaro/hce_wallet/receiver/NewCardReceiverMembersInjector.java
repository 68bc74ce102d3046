/*
 * Assigns NewCardReceiver's package-private cardStore and walletState fields from outside the
 * instance, which is why it lives in the receiver's package.
 */
package com.garlaro.hce_wallet.receiver;

import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;

public final class NewCardReceiverMembersInjector {
	public static void setCardStore(NewCardReceiver object, CardStore cardStore) {
		object.cardStore = cardStore;
	}

	public static void setWalletState(NewCardReceiver object, OnboardingState walletState) {
		object.walletState = walletState;
	}
}
