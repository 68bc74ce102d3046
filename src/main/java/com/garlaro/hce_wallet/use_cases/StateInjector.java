/*
 * Writes a CardStore and a WalletSettingsStore into a CardDetailsUseCase's package-visible fields;
 * CardStateUseCaseFactory calls both after constructing the use case.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.WalletSettingsStore;

public final class StateInjector {
  public static void setCardStore(CardDetailsUseCase instance, CardStore cardStore) {
    instance.cardStore = cardStore;
  }

  public static void setSettings(CardDetailsUseCase instance, WalletSettingsStore settings) {
    instance.hceSettingsStore = settings;
  }
}
