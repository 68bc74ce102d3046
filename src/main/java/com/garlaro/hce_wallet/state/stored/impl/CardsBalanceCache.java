/*
 * Keeps each card's last known balance and refresh date, keyed by unified card id, in one
 * container file under the card backup key. Every operation reads the whole map from storage,
 * changes it and writes it back, so nothing is held in memory between calls. Entries are stamped
 * with their write time so getCachedBalance can reject ones older than an age the caller passes.
 */
package com.garlaro.hce_wallet.state.stored.impl;

import com.garlaro.hce_wallet.state.storage.FileStorage;
import com.garlaro.hce_wallet.state.stored.StorageKeys;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.state.stored.model.StringPair;
import com.garlaro.hce_wallet.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class CardsBalanceCache
{
    private final FileStorage mFileSerializer;
    private final StorageKeys mFilenameProvider;

    public CardsBalanceCache(FileStorage fileSerializer, StorageKeys filenameProvider)
    {
        mFileSerializer = fileSerializer;
        mFilenameProvider = filenameProvider;
    }

    /**
     * The pair's first value is stored as the balance and its second as the refresh date; any
     * existing entry for the card is replaced.
     */
    synchronized void cacheBalance(CardId cardId, StringPair cardData)
    {
        Logger.logMessage("cache: " + cardId.getUnifiedId());
        CardBalanceCacheEntry newEntry = new CardBalanceCacheEntry();
        newEntry.setBalance(cardData.getFirst());
        newEntry.setRefreshDate(cardData.getSecond());
        newEntry.setCachedTimestamp(System.currentTimeMillis());
        Map<String, CardBalanceCacheEntry> entries = loadCachedEntries();
        entries.put(cardId.getUnifiedId(), newEntry);
        saveCachedEntries(entries);
    }

    synchronized StringPair getCachedBalance(CardId cardId, long maxAgeSeconds)
    {
        Map<String, CardBalanceCacheEntry> entries = loadCachedEntries();
        CardBalanceCacheEntry entry = entries.get(cardId.getUnifiedId());
        if (entry == null)
            return null;

        // A clock set backwards gives a negative age, which never exceeds the limit, so such an
        // entry counts as fresh.
        long ageMillis = System.currentTimeMillis() - entry.getCachedTimestamp();
        Logger.logMessage("cache delta: " + ageMillis + " ms, maxAge: " + maxAgeSeconds + " s.");

        // An entry exactly at the limit still counts: with maxAgeSeconds 60, age 60000 ms returns
        // it and 60001 ms returns null. Zero accepts only entries written in the same millisecond.
        long maxAgeMillis = maxAgeSeconds * 1000;
        if (ageMillis > maxAgeMillis)
        {
            return null;
        }

        StringPair result = new StringPair();
        result.setFirst(entry.getBalance());
        result.setSecond(entry.getRefreshDate());
        return result;
    }

    synchronized void clearCachedBalance(CardId cardId)
    {
        Map<String, CardBalanceCacheEntry> entries = loadCachedEntries();
        entries.remove(cardId.getUnifiedId());
        saveCachedEntries(entries);
    }

    private synchronized Map<String, CardBalanceCacheEntry> loadCachedEntries()
    {
        CardBalanceCacheContainer container = null;
        if (mFileSerializer.exists(mFilenameProvider.getCardBackupKey()))
        {
            container = mFileSerializer.readObject(mFilenameProvider.getCardBackupKey(), CardBalanceCacheContainer.class);
        }

        // Falls back to a new mutable HashMap so callers can put and remove without checking for
        // null.
        if (container == null || container.getEntries() == null)
        {
            container = new CardBalanceCacheContainer();
            container.setEntries(new HashMap<>());
        }
        return container.getEntries();
    }

    private synchronized void saveCachedEntries(Map<String, CardBalanceCacheEntry> cached)
    {
        CardBalanceCacheContainer container = new CardBalanceCacheContainer();
        container.setEntries(cached);
        mFileSerializer.writeObject(mFilenameProvider.getCardBackupKey(), container);
    }

    /**
     * Deletes the whole file; the next load starts from an empty map.
     */
    void wipe()
    {
        mFileSerializer.deleteFile(mFilenameProvider.getCardBackupKey());
    }
}
