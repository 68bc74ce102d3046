/*
 * Keeps a persisted list of hidden card id strings in file storage, under the key from
 * storageKeys.getRhcKey(), wrapped in a RemovedHCECardsContainer. Adding reads the whole list,
 * appends one id and writes the container back, and clearing deletes the file.
 */
package com.garlaro.hce_wallet.plugin;

import com.garlaro.hce_wallet.plugin.impl.RemovedHCECardsContainer;
import com.garlaro.hce_wallet.state.storage.FileStorage;
import com.garlaro.hce_wallet.state.stored.StorageKeys;

import java.util.ArrayList;
import java.util.List;

public class RemovedCardsManager {

	private final FileStorage storage;
	private final StorageKeys storageKeys;

	public RemovedCardsManager(FileStorage storage, StorageKeys storageKeys) {
		this.storage = storage;
		this.storageKeys = storageKeys;
	}

	public synchronized void addRemovedCard(String vCardId) {

		List<String> cardIds = getRemovedCards();

		// Ids are not checked for duplicates, so hiding the same id twice stores it twice.
		cardIds.add(vCardId);

		RemovedHCECardsContainer hceCardsContainer = new RemovedHCECardsContainer();
		hceCardsContainer.setvCardIds(cardIds);
		storage.writeObject(storageKeys.getRhcKey(), hceCardsContainer);

	}

	public synchronized List<String> getRemovedCards() {

		if (!storage.exists(storageKeys.getRhcKey())) {
			return new ArrayList<>();
		}

		RemovedHCECardsContainer hceCardsContainer = storage.readObject(storageKeys.getRhcKey(),
				RemovedHCECardsContainer.class);

		if (hceCardsContainer == null) {
			hceCardsContainer = new RemovedHCECardsContainer();
		}

		List<String> cardIds = hceCardsContainer.getvCardIds();

		// A missing file, a null container or a null id list each give a new empty list, so
		// callers can add to or search the result without a null check.
		return cardIds == null ? new ArrayList<String>() : cardIds;

	}

	public synchronized void clearRemovedCards() {
		storage.deleteFile(storageKeys.getRhcKey());
	}

}
