/*
 * Builds RemovedCardsManager instances for dependency injection through the dagger Factory
 * interface. get and createInstance both go through the static newInstance, which takes a
 * FileStorage and a StorageKeys from their providers on each call and passes them to a new
 * manager. Each get therefore yields a separate manager object, and newFactory simply wraps the
 * two providers in a factory.
 */
package com.garlaro.hce_wallet.plugin;

import com.garlaro.hce_wallet.state.storage.FileStorage;
import com.garlaro.hce_wallet.state.stored.StorageKeys;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemovedCardsManagerFactory implements Factory<RemovedCardsManager> {
	private final Provider<FileStorage> storageProvider;
	private final Provider<StorageKeys> storageKeysProvider;

	public RemovedCardsManagerFactory(Provider<FileStorage> storageProvider, Provider<StorageKeys> storageKeysProvider) {
		this.storageProvider = storageProvider;
		this.storageKeysProvider = storageKeysProvider;
	}

	@Override
	public RemovedCardsManager get() {
		return createInstance();
	}

	public RemovedCardsManager createInstance() {
		return newInstance(storageProvider, storageKeysProvider);
	}

	public static RemovedCardsManager newInstance(Provider<FileStorage> storageProvider,
			Provider<StorageKeys> storageKeysProvider) {
		return new RemovedCardsManager(storageProvider.get(), storageKeysProvider.get());
	}

	public static RemovedCardsManagerFactory newFactory(Provider<FileStorage> storageProvider,
			Provider<StorageKeys> storageKeysProvider) {
		return new RemovedCardsManagerFactory(storageProvider, storageKeysProvider);
	}
}
