/*
 * Builds NewCardReceiver instances for injection. newInstance creates a receiver, then fills its
 * cardStore and walletState from the providers through NewCardReceiverMembersInjector, so each get
 * gives a new receiver with both fields set. newEmptyInstance leaves both fields unset, and
 * onReceive needs them set before it runs.
 */
package com.garlaro.hce_wallet.receiver;

import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewCardReceiverFactory implements Factory<NewCardReceiver> {
	private Provider<CardStore> cardStoreProvider;
	private Provider<OnboardingState> walletStateProvider;

	public NewCardReceiverFactory(Provider<CardStore> cardStoreProvider, Provider<OnboardingState> walletStateProvider) {
		this.cardStoreProvider = cardStoreProvider;
		this.walletStateProvider = walletStateProvider;
	}

	@Override
	public NewCardReceiver get() {
		return createInstance();
	}

	public NewCardReceiver createInstance() {
		return newInstance(cardStoreProvider, walletStateProvider);
	}

	public static NewCardReceiver newInstance(Provider<CardStore> cardStoreProvider, Provider<OnboardingState> walletStateProvider) {
		NewCardReceiver instance = new NewCardReceiver();
		NewCardReceiverMembersInjector.setCardStore(instance, cardStoreProvider.get());
		NewCardReceiverMembersInjector.setWalletState(instance, walletStateProvider.get());
		return instance;
	}

	public static NewCardReceiver newEmptyInstance() {
		return new NewCardReceiver();
	}
}
