/*
 * Injects SettingsActivity's dependencies by writing its fields directly: injectNewCardPresenter
 * stores a Provider of NewCardNavigator in addCardProvider, and injectCardStore stores a CardStore
 * in cardRepository.
 */
package com.garlaro.hce_wallet.ui.settings;

import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.ui.newcard.NewCardNavigator;

import javax.inject.Provider;

public final class SettingsMembersInjector {
    public static void injectNewCardPresenter(SettingsActivity instance,
            Provider<NewCardNavigator> addCardProvider) {
        instance.addCardProvider = addCardProvider;
    }
    public static void injectCardStore(SettingsActivity instance, CardStore cardRepository) {
        instance.cardRepository = cardRepository;
    }
}
