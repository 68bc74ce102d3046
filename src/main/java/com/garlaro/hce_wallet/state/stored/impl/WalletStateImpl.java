/*
 * Tracks the wallet's onboarding stage as one integer stored under the app-state key. From it,
 * plus the plugin status, the wallet settings and the stored cards, it derives which onboarding
 * step comes next. readState loads the integer lazily into cachedState, writeState updates the
 * cache and storage together, and reset deletes the entry. The card store, plugin and settings
 * arrive as Providers and are resolved only when a query needs them.
 */
package com.garlaro.hce_wallet.state.stored.impl;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.storage.FileStorage;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.StorageKeys;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;
import com.garlaro.hce_wallet.state.stored.model.Card;
import com.garlaro.hce_wallet.state.stored.model.CardAuthState;
import com.garlaro.hce_wallet.state.stored.model.WalletSettings;
import com.garlaro.hce_wallet.utils.Logger;

import java.util.List;

import javax.inject.Provider;

public class WalletStateImpl implements OnboardingState {

  private final FileStorage        storage;
  private final Provider<CardStore>         cardRepository;
  private final Provider<SeitcPlugin>             pluginManager;
  private final Provider<WalletSettingsStore> settings;
  private final StorageKeys        storageKeys;
  /**
   * Null means not yet loaded; once set it is never cleared back to null, so storage is read at
   * most once per instance.
   */
  private       Integer            cachedState;

  public WalletStateImpl(final FileStorage storage, final Provider<CardStore> cardRepository,
                         final Provider<SeitcPlugin> plugin,
                         final Provider<WalletSettingsStore> settings, final StorageKeys storageKeys) {
    this.storage = storage;
    this.cardRepository = cardRepository;
    this.pluginManager = plugin;
    this.settings = settings;
    this.storageKeys = storageKeys;
  }

  private synchronized int readState() {
    if(null == this.cachedState) {
      Integer state = null;

      if(this.storage.exists(this.storageKeys.getAppStateKey())) {
        state = this.storage.readObject(this.storageKeys.getAppStateKey(), Integer.class);
      } else {
        Logger.logMessage(this.storageKeys.getAppStateKey() + " file not found");
      }

      // A missing entry and a null read both map to INACTIVE, so a wallet with no stored state
      // starts as INACTIVE.
      if(null == state) {
        state = STATE.INACTIVE;
        Logger.logMessage("state fallback to: inactive");
      }
      this.cachedState = state;
    }

    Logger.logMessage("wallet state: " + this.cachedState);

    return this.cachedState;
  }

  private synchronized void writeState(final int newState) {
    Logger.logMessage("set state: " + newState);
    // The cache is set first, so later readState calls return newState without rereading storage.
    this.cachedState = newState;
    this.storage.writeObject(this.storageKeys.getAppStateKey(), newState);
  }

  @Override
  public synchronized void reset() {
    this.storage.deleteFile(this.storageKeys.getAppStateKey());
    // Sets the cache to INACTIVE rather than null, which is the same value readState would fall
    // back to now that the entry is deleted, so no read is needed.
    this.cachedState = STATE.INACTIVE;
  }

  //region Queries
  @Override
  public boolean isPluginLoginRequired() {
    // The result is true only on one path: ACTIVATED, HCE supported, plugin not activated, not
    // deactivated manually, and either the wallet is not registered by a physical card or HCE was
    // already added to it. Every other branch leaves false. Example: the same conditions but
    // registered by a physical card with no HCE added gives false.
    boolean result = false;
    //it is required only in activated state
    if(readState() == STATE.ACTIVATED) {
      //with HCE supported
      if(this.pluginManager.get().isHceSupported()) {
        //and plugin not activated
        if(!this.pluginManager.get().isActivated()) {
          WalletSettings walletSettings = this.settings.get().getSettings();

          //but not deactivated manually
          if(!walletSettings.isPluginDeactivatedManually()) {

            //wallet not registered by a physical card
            if(!walletSettings.isWalletRegisteredByPhysicalCard()) {
              Logger.logMessage("prn: 5");
              result = true;
              //wallet registered by a physical card
            } else {
              //if HCE card was added already on this wallet
              if(walletSettings.isHCEAddedToAlreadyRegisteredWallet()) {
                Logger.logMessage("prn: 6");
                result = true;
              }
              //otherwise no login is required
              else {
                Logger.logMessage("prn: 7");
                result = false;
              }
            }
          } else {
            Logger.logMessage("prn: 4");
          }
        } else {
          Logger.logMessage("prn: 3");
        }
      } else {
        Logger.logMessage("prn: 2");
      }
    } else {
      Logger.logMessage("prn: 1");
    }
    return result;
  }

  @Override
  public OnboardingStep getCurrentStep() {

    // States are checked in the order ACTIVATED, TEMP_PIN, then CARD_ADDED with the plugin
    // activated; repeated readState calls are served from the cache. INACTIVE, and CARD_ADDED with
    // the plugin inactive, fall through to the card check.
    if(readState() == STATE.ACTIVATED) {
      if(isPluginLoginRequired()) {
        Logger.logMessage("naa: 1");
        return OnboardingStep.LoginToReactivatePlugin;
      }
      Logger.logMessage("naa: 2");
      return OnboardingStep.Nothing;
    } else if(readState() == STATE.TEMP_PIN) {
      Logger.logMessage("naa: 3");
      return OnboardingStep.LoginWithTemporaryPin;
    } else if(readState() == STATE.CARD_ADDED && isPluginReady()) {
      Logger.logMessage("naa: 4");
      return OnboardingStep.RegisterAndChangePin;
    } else {
      final CardStore cardStore = this.cardRepository.get();
      List<Card> cards = cardStore.findCards(CardAuthState.create().withPhysical(true));
      // Example: 3 physical cards, all 3 authorized, gives RegisterAndChangePin; 3 with 2
      // authorized gives FinishAddingFirstPhysicalCard; 0 cards gives StartActivation.
      if(cards.size() > 0) {
        // At least one card exists
        final List<Card> authorizedCards = cardStore.findCards(CardAuthState.create().withPhysical(true).withAuth(true));
        //all physical cards authorized?
        if(cards.size() == authorizedCards.size() ) {
          Logger.logMessage("naa: 5");
          return OnboardingStep.RegisterAndChangePin;
        } else {
          Logger.logMessage("naa: 6");
          return OnboardingStep.FinishAddingFirstPhysicalCard;
        }
      }
      // no physical cards
      Logger.logMessage("naa: 7");
      return OnboardingStep.StartActivation;
    }
  }
  //endregion

  private boolean isPluginReady() {
    return this.pluginManager.get().isActivated();
  }

  @Override
  public boolean isLoggedIn() {
    // True only for INACTIVE, the same value used when no state is stored.
    return readState() == STATE.INACTIVE;
  }

  @Override
  public boolean isRegistered() {
    return readState() == STATE.TEMP_PIN;
  }

  @Override
  public boolean isActivated() {
    return readState() == STATE.ACTIVATED;
  }

  @Override
  public boolean isPluginReactivationRequired() {
    return readState() == STATE.CARD_ADDED;
  }

  @Override
  public boolean isAddingFirstCard() {
    return isRegistered() || isActivated();
  }

  @Override
  public void finishAddingCard() {
    writeState(STATE.CARD_ADDED);
  }

  @Override
  public void logout() {
    writeState(STATE.TEMP_PIN);
  }

  @Override
  public void startActivation() {
    writeState(STATE.ACTIVATED);
  }

  //region Constants
  private static final class STATE {
    /**
     * These integers are persisted as they are under the app-state key, so renumbering one would
     * make already stored states read as a different stage.
     */
    private static final int INACTIVE = 0;
    private static final int CARD_ADDED = 1;
    private static final int TEMP_PIN = 2;
    private static final int ACTIVATED = 3;
  }
  //endregion
}
