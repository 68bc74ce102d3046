/*
 * Static setters that copy dependencies into DigitizeCardUseCase fields whose names differ from
 * the setter names: secureStorage goes to cardDataEncoder, accountManager to cardFactoryProvider,
 * and walletStore to pinStore. None of them checks for null.
 */
package com.garlaro.hce_wallet.use_cases;

import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.utils.RsaEncryptor;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

import javax.inject.Provider;

public final class SyncUseCaseInjector {
  public static void setServer(DigitizeCardUseCase instance, WalletServerService server) {
    instance.walletServer = server;
  }

  public static void setSecureStorage(DigitizeCardUseCase instance, RsaEncryptor secureStorage) {
    instance.cardDataEncoder = secureStorage;
  }

  /**
   * The provider itself is kept, so PreRegisterWalletUseCase is obtained only when the use case calls get().
   */
  public static void setAccountManager(DigitizeCardUseCase instance, Provider<PreRegisterWalletUseCase> accountManagerProvider) {
    instance.cardFactoryProvider = accountManagerProvider;
  }

  public static void setCardStore(DigitizeCardUseCase instance, CardStore cardStore) {
    instance.cardStore = cardStore;
  }

  public static void setWalletStore(DigitizeCardUseCase instance, OnboardingState walletStore) {
    instance.pinStore = walletStore;
  }
}
