/*
 * Static setters that write GetBalanceUseCase's package-private fields one at a time, without
 * checks. The two provider setters store the providers as given, so CardStatusSyncUseCase and
 * ConfigurationUseCase are created only when GetBalanceUseCase calls get() on them.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.ServerConfigurationStore;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

import javax.inject.Provider;

public final class GetBalanceUseCaseInjector {
  public static void setServer(GetBalanceUseCase instance, WalletServerService server) {
    instance.walletServer = server;
  }

  public static void setUpdateCardStatusProvider(GetBalanceUseCase instance, Provider<CardStatusSyncUseCase> updateCardStatusProvider) {
    instance.updateCardStatusProvider = updateCardStatusProvider;
  }

  public static void setCardStore(GetBalanceUseCase instance, CardStore cardStore) {
    instance.cardStore = cardStore;
  }

  public static void setConfigStore(GetBalanceUseCase instance, ServerConfigurationStore configStore) {
    instance.configStore = configStore;
  }

  public static void setSyncCardsProvider(GetBalanceUseCase instance, Provider<ConfigurationUseCase> syncCardsProvider) {
    instance.syncCardsProvider = syncCardsProvider;
  }
}
