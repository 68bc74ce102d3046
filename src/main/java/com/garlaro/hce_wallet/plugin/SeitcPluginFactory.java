/*
 * Builds SeitcPluginImpl instances for injection through the dagger Factory interface. get and
 * createInstance both go through the static newInstance, and newFactory wraps the three providers
 * in a factory. The Context and WalletConfig providers are resolved once, when the plugin is
 * created. The RemovedCardsManager provider is not resolved here.
 */
package com.garlaro.hce_wallet.plugin;

import android.content.Context;

import com.garlaro.hce_wallet.di.WalletConfig;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SeitcPluginFactory implements Factory<SeitcPluginImpl> {
	private final Provider<Context> contextProvider;
	private final Provider<WalletConfig> appConfigProvider;
	private final Provider<RemovedCardsManager> removedCardsProvider;

	public SeitcPluginFactory(Provider<Context> contextProvider, Provider<WalletConfig> appConfigProvider, Provider<RemovedCardsManager>
			removedCardsProvider) {
		this.contextProvider = contextProvider;
		this.appConfigProvider = appConfigProvider;
		this.removedCardsProvider = removedCardsProvider;
	}

	@Override
	public SeitcPluginImpl get() {
		return createInstance();
	}

	public SeitcPluginImpl createInstance() {
		return newInstance(contextProvider, appConfigProvider, removedCardsProvider);
	}

	public static SeitcPluginImpl newInstance(Provider<Context> contextProvider, Provider<WalletConfig> appConfigProvider,
			Provider<RemovedCardsManager> removedCardsProvider) {
		// The RemovedCardsManager provider is handed on unresolved, so the plugin calls get() on
		// it each time it reads, adds or clears hidden cards.
		return new SeitcPluginImpl(contextProvider.get(), appConfigProvider.get(), removedCardsProvider);
	}

	public static SeitcPluginFactory newFactory(Provider<Context> contextProvider,
			Provider<WalletConfig> appConfigProvider,
			Provider<RemovedCardsManager> removedCardsProvider) {
		return new SeitcPluginFactory(contextProvider, appConfigProvider, removedCardsProvider);
	}
}
