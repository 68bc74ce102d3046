/*
 * Static setters for LoadCardsState's cardStore and plugin fields, used by
 * LoadCardsStateFactory.create.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.state.stored.CardStore;

public final class LoadCardsStateInjector {
  public static void setCardStore(LoadCardsState instance, CardStore cardStore) {
    instance.cardStore = cardStore;
  }

  public static void setPlugin(LoadCardsState instance, SeitcPlugin plugin) {
    instance.plugin = plugin;
  }
}
