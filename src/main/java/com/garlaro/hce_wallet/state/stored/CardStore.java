/*
 * Contract for the persisted card wallet: cards keyed by CardId with per-card counters, times,
 * records, labels and files, plus wallet-wide properties, server settings and profile data.
 * Listeners registered with addListener receive CardStoreEvent notifications, and
 * CardStatusChanged is the only event type defined.
 */
package com.garlaro.hce_wallet.state.stored;

import com.garlaro.hce_wallet.state.stored.model.Card;
import com.garlaro.hce_wallet.state.stored.model.CardAuthState;
import com.garlaro.hce_wallet.state.stored.model.CardData;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.state.stored.model.StringPair;

import java.io.File;
import java.util.List;

public interface CardStore {

  /**
   * Carries only an EventType, and there is no setter, so the type is fixed at construction.
   */
  class CardStoreEvent {

    private EventType type;

    public CardStoreEvent(EventType type) {
      this.type = type;
    }

    public EventType getType() {
      return type;
    }

    public enum EventType {
      CardStatusChanged
    }
  }

  interface CardStoreListener {
    void onEvent(CardStoreEvent event);
  }

  void addListener(CardStoreListener listener);

  void removeListener(CardStoreListener listener);

  void incrementCardCounter(CardId id);

  void markTermsAccepted(CardId id);

  void markOtpSent(CardId id);

  void resetCardCounter(CardId id);

  void removeCard(CardId id);

  /**
   * Takes a whole Card rather than a CardId, unlike the other per-card members.
   */
  int getCardIndex(Card card);

  int getCardCounter(CardId id);

  void saveCards(List<Card> list);

  Long getLastUpdateTime();

  List<Card> findCards(CardAuthState state);

  Card findCard(CardAuthState state);

  void setCardTime(CardId id, long time);

  void setCardRecord(CardId id, StringPair record);

  void setCardLabel(CardId id, String label);

  void saveEvent(CardData data);

  void putProperty(String property, String value);

  void removeProperty(String property);

  void saveServerSettings(String serverUrl, String tenantId, String connectionLogin, String connectionPass);

  void saveProfile(String profileId, String name, String installationId, String installationSecret, String lut, String deviceToken);

  StringPair loadCardRecord(CardId id, long index);

  Long getCardLastUsed(CardId id);

  File getCardFile(CardId id);

  byte[] getCardData(CardId id);

  /**
   * Returns profiles of the payment library's CardProfile type rather than this package's Card
   * model.
   */
  List<com.syradex.mobile.seitc.api.payment.CardProfile> getApplications();

  /**
   * Turns a string form of an id back into a CardId.
   */
  CardId parseCardId(String id);

  void clear();
}
