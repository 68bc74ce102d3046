/*
 * Persists the wallet's card list and per-card side data through FileStorage, and answers which
 * cards exist, match given criteria or still await registration. The list is one serialized
 * container, cached in the cards field after the first read; mutators load a copy, change the
 * cards in it, then call writeCards, which replaces the cache and rewrites the file. Display
 * order, last-used timestamps, transaction counters, card files and TMS files live under separate
 * storage keys, and balances are delegated to CardsBalanceCache. HCE cards are checked against the
 * plugin for live profile and payment-key data. Every public method is synchronized on the store
 * instance.
 */
package com.garlaro.hce_wallet.state.stored.impl;

import com.syradex.mobile.seitc.api.payment.CardProfile;
import com.syradex.mobile.seitc.api.payment.LimitedPaymentKeyData;
import com.syradex.mobile.seitc.api.payment.PaymentKeyData;
import com.syradex.mobile.seitc.api.payment.MultiPaymentKeyData;
import com.fasterxml.jackson.core.type.TypeReference;
import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.storage.FileStorage;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.CardStore.CardStoreEvent;
import com.garlaro.hce_wallet.state.stored.CardStore.CardStoreListener;
import com.garlaro.hce_wallet.state.stored.StorageKeys;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.state.stored.model.Card;
import com.garlaro.hce_wallet.state.stored.model.CardAuthState;
import com.garlaro.hce_wallet.state.stored.model.CardData;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.state.stored.model.CardsContainer;
import com.garlaro.hce_wallet.state.stored.model.StringPair;
import com.garlaro.hce_wallet.utils.ByteUtils;
import com.garlaro.hce_wallet.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CardStoreImpl
        implements CardStore
{
    private final WalletSettingsStore settings;
    private final SeitcPlugin plugin;
    private final FileStorage fileSerializer;
    private final CardsBalanceCache balanceCache;
    private final StorageKeys filenameProvider;
    /**
     * Cached card list; null means not loaded yet or dropped by clear, so the next loadCards reads
     * storage again. Callers only get copies of the list, but the Card objects in it are shared.
     */
    private List<Card> cards;
    private Set<CardStoreListener> listeners = new HashSet<>();

    public CardStoreImpl(WalletSettingsStore settings, SeitcPlugin plugin, FileStorage serializer,
                         CardsBalanceCache cache,
                         StorageKeys nameProvider)
    {
        this.settings = settings;
        this.plugin = plugin;
        this.fileSerializer = serializer;
        this.balanceCache = cache;
        this.filenameProvider = nameProvider;
    }

    /**
     * Stores display order only: each card's unified id maps to its index in source, e.g. [A,B,C]
     * gives {A:0,B:1,C:2}. The whole map is overwritten, so a card absent from source loses its
     * position and later sorts as 0.
     */
    @Override
    public synchronized void saveCards(List<Card> source)
    {
        Map<String, Integer> uiStore = new HashMap<>();
        for (int key = 0; key < source.size(); key++)
        {
            uiStore.put(source.get(key).getCardId().getUnifiedId(), key);
        }
        fileSerializer.writeObject(filenameProvider.getConfigKey(), uiStore);
    }

    @Override
    public synchronized File getCardFile(CardId cardId)
    {
        return this.fileSerializer.getFile(cardId.getUnifiedId() + filenameProvider.getCardSuffix());
    }

    @Override
    public synchronized void setCardRecord(CardId cardId, StringPair cardData)
    {
        Logger.logMessage("cache balance: " + cardId.getUnifiedId());
        balanceCache.cacheBalance(cardId, cardData);
    }

    @Override
    public synchronized StringPair loadCardRecord(CardId cardId, long maxAgeSeconds)
    {
        return balanceCache.getCachedBalance(cardId, maxAgeSeconds);
    }

    /**
     * The card list is loaded before its file is deleted because the per-card file and counter
     * names come from it. Timestamps go with the registry file, and listeners are not notified.
     */
    @Override
    public synchronized void clear()
    {
        Logger.logMessage("wipe");
        List<Card> cards = loadCards();
        for (Card card : cards)
        {
            CardId id = card.getCardId();
            fileSerializer.deleteFile(id.getUnifiedId() + filenameProvider.getCardSuffix());
            fileSerializer.deleteFile(id.getUnifiedId() + filenameProvider.getTmsSuffix());
            resetCardCounter(id);
        }
        fileSerializer.deleteFile(filenameProvider.getWalletCounterKey());
        fileSerializer.deleteFile(filenameProvider.getCardRegistryKey());
        fileSerializer.deleteFile(filenameProvider.getConfigKey());

        balanceCache.wipe();

        // With the cache dropped, the next loadCards finds no file and returns an empty list.
        this.cards = null;
    }

    /**
     * Returns the plugin's available profiles that have no stored card with the same id, i.e.
     * cards the plugin knows but the wallet has not registered; an empty list when the plugin
     * reports null or none.
     */
    @Override
    public synchronized List<CardProfile> getApplications()
    {
        Logger.logMessage("get HCE cards for registration");
        List<CardProfile> result = new ArrayList<>();
        List<Card> cards = loadCards();
        List<CardProfile> plugin = this.plugin.getAvailableCards();

        if (plugin == null || plugin.size() == 0)
            return result;

        for (CardProfile card : plugin)
        {
            CardId id = CardId.createFromVCardId(card.getVcardId());
            Card saved = null;
            for (Card c : cards)
            {
                if (id.equals(c.getCardId()))
                {
                    saved = c;
                    break;
                }
            }

            if (saved == null)
                result.add(card);
        }
        return result;
    }

    @Override
    public synchronized void addListener(CardStoreListener listener)
    {
        listeners.add(listener);
    }

    @Override
    public synchronized void removeListener(CardStoreListener listener)
    {
        listeners.remove(listener);
    }

    /**
     * Runs under the store's lock, so a listener that calls back into the store re-enters on the
     * same thread. Listeners must not add or remove listeners from onEvent, since the HashSet is
     * being iterated and its iterator is fail-fast.
     */
    private synchronized void notifyListeners(CardStoreEvent evt)
    {
        Iterator<CardStoreListener> iter = listeners.iterator();
        while (iter.hasNext())
        {
            iter.next().onEvent(evt);
        }
    }

    /**
     * Returns the match with the lowest display order, or null when nothing matches.
     */
    @Override
    public synchronized Card findCard(CardAuthState state)
    {
        Logger.logMessage("getCard -> " + state.toString());
        List<Card> cards = findCards(state);
        if (cards == null || cards.size() <= 0)
            return null;
        return cards.get(0);
    }

    /**
     * A null criterion in state means no filtering on it, so an empty CardAuthState returns every
     * card. Kept cards get plugin info refreshed (HCE only) and their order stamped from the
     * config map, then are sorted by that order.
     */
    @Override
    public synchronized List<Card> findCards(CardAuthState state)
    {
        Logger.logMessage("getCards -> " + state.toString());
        List<Card> source = loadCards();
        Map<String, Integer> store = loadUseOrders();
        List<Card> output = new ArrayList<>();
        for (Card card : source)
        {
            Logger.logMessage(" crd: " + card.getCardId());

            if ((state.getCardId() != null)
                    && (!card.getCardId().equals(state.getCardId())))
                continue;
            // Physical true keeps only non-HCE cards and false keeps only HCE cards, hence
            // skipping when isHCECard equals the flag.
            if ((state.getPhysical() != null) &&
                    (card.isHCECard() == state.getPhysical().booleanValue()))
                continue;
            if ((state.getTerms() != null) &&
                    (card.isTermsOfUseAccepted() != state.getTerms().booleanValue()))
                continue;
            boolean auth = true;
            if (card.isHCECard())
            {
                // Sets the lookup result, null included, on the Card object shared with the cache,
                // so later callers such as getCardIndex see it.
                CardProfile plugin = this.plugin.getCard(ByteUtils.toBytes(card.getVCardId()));
                card.setPluginCardInfo(plugin);
                Logger.logMessage(" hce - in plugin: " + (plugin != null));
            }
            else
            {
                Logger.logMessage(" phy");
            }
            // For HCE cards authorisation is derived: the plugin must know the card and its terms
            // must be accepted; the stored isAuthorized flag counts only for physical cards.
            // Example: an HCE card known to the plugin but with terms not accepted is dropped when
            // state asks for auth true.
            if (state.getAuth() != null)
            {
                if (card.isHCECard())
                {
                    auth = ((card.getPluginCardInfo() != null) &&
                            (card.isTermsOfUseAccepted()));
                    Logger.logMessage(" auth: " + auth);
                    if (auth != state.getAuth().booleanValue())
                        continue;
                }
                else
                {
                    if (card.isAuthorized() != state.getAuth().booleanValue())
                        continue;
                }
            }

            Integer useId = store.get(card.getCardId().getUnifiedId());
            int seqId = (useId != null) ? useId : 0;
            card.setOrder(seqId);

            output.add(card);
        }
        // Collections.sort is stable, so equal orders keep stored-list order: orders [0,2,0] sort
        // to first, third, second.
        Collections.sort(output, new Comparator()
        {
            @Override
            public int compare(Object o1, Object o2)
            {
                Card c1 = (Card) o1;
                Card c2 = (Card) o2;
                return compareCards(c1, c2);
            }

            public int compareCards(Card lhs, Card rhs)
            {
                return Integer.compare(lhs.getOrder(), rhs.getOrder());
            }
        });

        return output;
    }

    /**
     * Marks terms accepted on every card with this correlation id and writes only if one matched;
     * correlationId must not be null.
     */
    @Override
    public synchronized void removeProperty(String correlationId)
    {
        Logger.logMessage("phys. terms accepted: " + correlationId);
        List<Card> cards = loadCards();
        boolean updated = false;
        for (Card c : cards)
        {
            if (!correlationId.equals(c.getCorrelationId())) continue;
            c.setTermsOfUseAccepted(true);
            updated = true;
        }
        if (updated)
            writeCards(cards);
    }

    /**
     * Marks every card with this correlation id authorised and stores value as its token status.
     * The change time is stamped even when the status is unchanged, nothing is written when no
     * card matches, and no listeners are notified.
     */
    @Override
    public synchronized void putProperty(String correlationId, String value)
    {
        Logger.logMessage("phys. auth: " + correlationId);
        List<Card> cards = loadCards();
        boolean updated = false;
        for (Card c : cards)
        {
            if (!correlationId.equals(c.getCorrelationId())) continue;
            c.setAuthorized(true);
            c.setTokenStatus(value);
            c.setLastStatusChangeTimestamp(System.currentTimeMillis());
            updated = true;
        }
        if (updated)
            writeCards(cards);
    }

    @Override
    public synchronized CardId parseCardId(String correlationId)
    {
        for (Card card : loadCards())
        {
            if (correlationId.equals(card.getCorrelationId()))
                return card.getCardId();
        }

        return null;
    }

    /**
     * Removes only the first card with an equal id. HCE cards are also hidden in the plugin,
     * cleared as the default HCE card if they were it, and lose their timestamp and counter; card
     * and TMS files and the cached balance are deleted for every card type.
     */
    @Override
    public synchronized void removeCard(CardId cardId)
    {
        if (cardId == null)
            return;

        Logger.logMessage("removeCard " + cardId.getUnifiedId());
        List<Card> cards = loadCards();
        Card toRemove = null;
        for (Card c : cards)
        {
            if (c.getCardId().equals(cardId))
            {
                toRemove = c;
                break;
            }
        }

        // An unknown id changes nothing: no files are deleted and the list is not rewritten.
        if (toRemove == null)
            return;

        cards.remove(toRemove);

        if (toRemove.isHCECard())
        {
            plugin.hideCard(ByteUtils.toBytes(cardId.getVCardId()));
            String defCard = settings.getSettings().getDefaultHCECardId();
            if ((defCard != null) && (defCard.equals(cardId.getVCardId())))
            {
                settings.getSettings().setDefaultHCECardId(null);
                settings.saveSettings();
            }

            removeTimestamp(cardId);
            resetCardCounter(cardId);
        }

        fileSerializer.deleteFile(cardId.getUnifiedId() + filenameProvider.getCardSuffix());
        fileSerializer.deleteFile(cardId.getUnifiedId() + filenameProvider.getTmsSuffix());

        balanceCache.clearCachedBalance(cardId);

        writeCards(cards);
    }

    /**
     * Builds a card from the digitization data with terms not accepted and both timestamps set to
     * now, writes its card file and, when present, its TMS file, then appends it to the display
     * order and to the stored list.
     */
    @Override
    public synchronized void saveEvent(CardData evt)
    {
        Logger.logMessage("addNew");
        Card card = new Card();
        card.setVCardId(evt.getCardId().getVCardId());
        card.setTokenId(evt.getCardId().getTokenId());

        card.setCorrelationId(evt.getCorrelationId());
        card.setCardType(evt.getCardType());
        card.setSchemaId(evt.getSchemaId());
        card.setMaskedCardNumber(evt.getMaskedCardNumber());
        card.setTokenExpiration(evt.getTokenExpiration());
        card.setMaskedPhoneNumber(evt.getMaskedPhoneNumber());
        card.setCOKNumber(evt.getCOKNumber());
        card.setTokenStatus(evt.getTokenStatus());
        card.setLastStatusChangeTimestamp(System.currentTimeMillis());
        card.setDigitizationTimestamp(System.currentTimeMillis());

        fileSerializer.writeBytes(evt.getCardId().getUnifiedId() + filenameProvider.getCardSuffix(),
                evt.getCardFileData(), false);
        card.setTermsOfUseAccepted(false);

        if (evt.getTmsData() != null)
            fileSerializer.writeBytes(evt.getCardId().getUnifiedId() + filenameProvider.getTmsSuffix(),
                    evt.getTmsData(), false);

        // Put the new card last in the display order
        List<Card> cards = findCards(CardAuthState.create().withAuth(true));
        // The order map is rebuilt from authorised cards only, so unauthorised ones lose their
        // saved position and fall back to 0; the new card's order equals the authorised count,
        // e.g. 3 authorised cards give it order 3.
        cards.add(card);
        saveCards(cards);

        // Store the new card
        cards = loadCards();
        // cards now holds a fresh copy of the full stored list, so the card is not added twice;
        // calling saveEvent again for an existing id stores a second entry.
        cards.add(card);
        writeCards(cards);
    }

    @Override
    public synchronized byte[] getCardData(CardId cardId)
    {
        return fileSerializer.readBytes(cardId.getUnifiedId() + filenameProvider.getTmsSuffix(),
                false);
    }

    /**
     * Timestamps are keyed by vcard id, not by unified id as the file names are, and sit together
     * in one map that each call reads, updates and rewrites.
     */
    @Override
    public synchronized void setCardTime(CardId cardId, long timestamp)
    {
        Map<String, Long> timeRegistry = loadTimestamps();
        timeRegistry.put(cardId.getVCardId(), timestamp);
        saveTimestamps(timeRegistry);
    }

    private synchronized void removeTimestamp(CardId cardId)
    {
        Map<String, Long> timeRegistry = loadTimestamps();
        timeRegistry.remove(cardId.getVCardId());
        saveTimestamps(timeRegistry);
    }

    @Override
    public synchronized Long getCardLastUsed(CardId cardId)
    {
        Map<String, Long> timeRegistry = loadTimestamps();
        return timeRegistry.get(cardId.getVCardId());
    }

    /**
     * Returns the largest recorded timestamp, e.g. {a:5, b:9} gives 9, or null when the registry
     * is empty.
     */
    @Override
    public synchronized Long getLastUpdateTime()
    {
        Map<String, Long> timeRegistry = loadTimestamps();
        if ((timeRegistry == null) || (timeRegistry.size() == 0))
            return null;

        long latest = Long.MIN_VALUE;
        Iterator<Long> iterator = timeRegistry.values().iterator();
        while (iterator.hasNext())
        {
            long next = iterator.next().longValue();
            if (next > latest)
                latest = next;
        }
        return latest;
    }

    /**
     * Flags every card with an equal id and rewrites the list even when none matched;
     * markTermsAccepted below works the same way.
     */
    @Override
    public synchronized void markOtpSent(CardId cardId)
    {
        Logger.logMessage("otp sent: " + cardId.getUnifiedId());
        List<Card> cards = loadCards();
        for (Card card : cards)
        {
            if (!card.getCardId().equals(cardId))
                continue;

            card.setOTPSent(true);
        }
        writeCards(cards);
    }

    @Override
    public synchronized void markTermsAccepted(CardId cardId)
    {
        Logger.logMessage("terms accepted: " + cardId.getUnifiedId());
        List<Card> cards = loadCards();
        for (Card c : cards)
        {
            if (c.getCardId().equals(cardId))
                c.setTermsOfUseAccepted(true);
        }
        writeCards(cards);
    }

    /**
     * Stores cardLabel as the token status of matching cards. Only an actual change touches the
     * change time, writes the list and sends CardStatusChanged, so repeating the current value
     * does nothing. cardLabel must not be null.
     */
    @Override
    public synchronized void setCardLabel(CardId cardId, String cardLabel)
    {
        Logger.logMessage("update hce token status: " + cardId.getUnifiedId() + " -> " + cardLabel);
        List<Card> cards = loadCards();
        boolean updateNeeded = false;
        for (Card c : cards)
        {
            if (c.getCardId().equals(cardId))
            {
                if (!cardLabel.equals(c.getTokenStatus()))
                {
                    c.setTokenStatus(cardLabel);
                    c.setLastStatusChangeTimestamp(System.currentTimeMillis());
                    updateNeeded = true;
                }
            }
        }
        if (updateNeeded)
        {
            writeCards(cards);
            notifyListeners(new CardStoreEvent(CardStoreEvent.EventType.CardStatusChanged));
        }
    }

    /**
     * Updates only the first card with this vcard id, using cardArtName as card type and colorId
     * as schema id; nothing is written when vcardId is null or no card matches.
     */
    @Override
    public synchronized void saveProfile(String vcardId,
                                         String tokenId, String status, String expiration,
                                         String cardArtName, String colorId)
    {
        if (vcardId == null)
            return;

        Logger.logMessage("v1 migration " + vcardId + " -> " + tokenId + ", " + status + ", " + expiration);

        boolean updateNeeded = false;
        List<Card> cards = loadCards();
        for (Card c : cards)
        {
            if (!vcardId.equals(c.getVCardId()))
                continue;
            c.setTokenId(tokenId);
            c.setTokenStatus(status);
            c.setTokenExpiration(expiration);
            c.setCardType(cardArtName);
            c.setSchemaId(colorId);
            c.setLastStatusChangeTimestamp(System.currentTimeMillis());
            updateNeeded = true;
            break;
        }

        if (updateNeeded)
        {
            writeCards(cards);
        }

    }

    /**
     * Applies server data to every card with this token id, moving the change time only when
     * status differs. With a non-null tokenId the list is written and CardStatusChanged sent on
     * every call, even when no card matched.
     */
    @Override
    public synchronized void saveServerSettings(String tokenId, String status, String expiration,
                                                String phoneMask)
    {
        if (tokenId == null)
            return;

        Logger.logMessage("update status for " + tokenId + " -> " + status + ", " + expiration + ", " + phoneMask);

        List<Card> cards = loadCards();
        for (Card c : cards)
        {
            if (!tokenId.equals(c.getTokenId()))
                continue;

            if (!status.equals(c.getTokenStatus()))
            {
                c.setTokenStatus(status);
                c.setLastStatusChangeTimestamp(System.currentTimeMillis());
            }

            c.setTokenExpiration(expiration);
            c.setCardExpiration(phoneMask);
        }

        writeCards(cards);

        notifyListeners(new CardStoreEvent(CardStoreEvent.EventType.CardStatusChanged));
    }

    // Private

    private synchronized void writeCards(List<Card> source)
    {
        // The caller's list becomes the cache as is, so source must not be changed afterwards;
        // loadCards hands out copies from here on.
        cards = source;

        CardsContainer cc2 = new CardsContainer();
        cc2.setCards(source);

        fileSerializer.writeObject(filenameProvider.getWalletCounterKey(), cc2);
    }

    /**
     * Returns a new list on every call, so callers may add or remove entries freely. A missing
     * file or a container without cards gives an empty list and leaves the cache null, so storage
     * is checked again next time.
     */
    private synchronized List<Card> loadCards()
    {
        if (cards != null)
        {
            return copyCards(cards);
        }

        CardsContainer container = null;
        if (fileSerializer.exists(filenameProvider.getWalletCounterKey()))
            container = fileSerializer.readObject(filenameProvider.getWalletCounterKey(),
                    CardsContainer.class);

        if ((container == null) || (container.getCards() == null))
        {
            return new ArrayList<>();
        }

        cards = container.getCards();
        return copyCards(cards);
    }

    private synchronized List<Card> copyCards(List<Card> input)
    {
        List<Card> output = new ArrayList<>();
        output.addAll(input);
        return output;
    }

    /**
     * A null result from readTyped becomes a new mutable HashMap, so callers can put and remove
     * directly; loadUseOrders follows the same rule.
     */
    private synchronized Map<String, Long> loadTimestamps()
    {
        Map<String, Long> result = fileSerializer.readTyped(filenameProvider.getCardRegistryKey(),
                new TypeReference<Map<String, Long>>()
                {
                });
        return (result != null) ? result : new HashMap<>();
    }

    private synchronized Map<String, Integer> loadUseOrders()
    {
        Map<String, Integer> result = fileSerializer.readTyped(filenameProvider.getConfigKey(),
                new TypeReference<Map<String, Integer>>()
                {
                });
        return (result != null) ? result : new HashMap<>();
    }

    private synchronized void saveTimestamps(Map<String, Long> timestamps)
    {
        fileSerializer.writeObject(filenameProvider.getCardRegistryKey(), timestamps);
    }

    /**
     * Reports remaining payment capacity from the plugin info that findCards set: for SUK the keys
     * available, for LUK the threshold minus the use counter, both floored at 0, e.g. threshold 10
     * and counter 12 give 0. Returns -1 for physical cards, missing plugin info, missing key data
     * or any other key type. The casts rely on the key type matching its data class.
     */
    @Override
    public synchronized int getCardIndex(Card card)
    {
        if (!card.isHCECard() || card.getPluginCardInfo() == null)
            return -1;

        PaymentKeyData paymentKeyData = card.getPluginCardInfo().getPaymentKeyData();
        if (paymentKeyData == null)
            return -1;

        switch (paymentKeyData.getPaymentKeyType())
        {
            case SUK:
                // Remaining payment keys
                MultiPaymentKeyData multiPaymentKeyData = (MultiPaymentKeyData) paymentKeyData;
                return Math.max(0, multiPaymentKeyData.getNumberOfPaymentKeysAvailable());

            case LUK:
                // Remaining uses of the key
                LimitedPaymentKeyData limitedPaymentKeyData = (LimitedPaymentKeyData) paymentKeyData;
                return Math.max(0, (limitedPaymentKeyData.getNumberOfTransactionThreshold() -
                        limitedPaymentKeyData.getUseCounter()));

            default:
                return -1;
        }
    }

    /**
     * Counters are stored per vcard id under the transaction counter prefix; a missing value reads
     * as 0.
     */
    @Override
    public synchronized int getCardCounter(CardId id)
    {
        Integer result = fileSerializer.readObject(filenameProvider.getTransactionCounterPrefix() +
                        id.getVCardId(),
                Integer.class);
        if (result == null)
            return 0;

        return result;
    }

    @Override
    public synchronized void resetCardCounter(CardId id)
    {
        fileSerializer.deleteFile(filenameProvider.getTransactionCounterPrefix() +
                id.getVCardId());
    }

    /**
     * Read-modify-write, e.g. 4 becomes 5 and a missing counter becomes 1; atomic only against
     * other calls on this store instance.
     */
    @Override
    public synchronized void incrementCardCounter(CardId id)
    {
        int cardsUsedNumber = getCardCounter(id);
        int cardsUsedNumberNew = cardsUsedNumber + 1;
        fileSerializer.writeObject(filenameProvider.getTransactionCounterPrefix() +
                id.getVCardId(), cardsUsedNumberNew);
    }
}
